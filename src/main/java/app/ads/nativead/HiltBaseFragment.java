package app.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import di.FragmentComponentImpl;
import prefs.PreferenceHelper;

public abstract class HiltBaseFragment<T extends p2.a_2> extends BaseFragment<T> implements ya.b_2 {
    public dagger.hilt.android.internal.managers.j_2 componentManager;

    public volatile dagger.hilt.android.internal.managers.g_2 component;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean contextFlag;

    /**
     * Double-checked locking. component is volatile so other threads see the instance built inside
     * the lock, and it is created at most once.
     */
    @Override
    public final Object a() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return component.a();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextFlag is set; afterwards it returns the
        // wrapping componentManager, not the raw host context.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 componentManager = this.componentManager;
        // A second attach to a different activity fails this check, so the fragment must not be
        // retained across activities.
        b7.b_2.c(componentManager == null || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    public final void ensureComponentManager() {
        // Built once from the first attached context and reused on every later call.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.j_2(super.getContext(), this);
            contextFlag = wb.a_2.U(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the fields are assigned, so injection runs once per instance and later
            // attaches keep the first preferenceHelper and adapter.
            injected = true;
            CurrencyConvertFragmentInjector bindingInterface = (CurrencyConvertFragmentInjector) a();
            // The cast assumes this is a CurrencyConvertFragment; any other subclass fails here
            // with ClassCastException.
            CurrencyConvertFragment fragment = (CurrencyConvertFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) bindingInterface;
            fragment.preferenceHelper = (PreferenceHelper) fragmentComponent.appComponent.preferenceHelperProvider.get();
            fragment.adapter = (CurrencyAdapter) fragmentComponent.activityComponent.currencyAdapterProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g6.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

}
