package evrarel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f1_2;

import app.base.BaseFragment;
import app.hilt.FragmentComponentImpl;
import app.prefs.PreferenceHelper;

/**
 * Base fragment that builds the Hilt component lazily and injects StartScreenFragment's
 * preferences when it attaches.
 */
public abstract class InjectableFragment<B extends p2.a_2> extends BaseFragment<B> implements ya.b_2 {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
    public dagger.hilt.android.internal.managers.j_2 componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final Object a() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponent.a();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 context = componentManager;
        // Passes on the first attach, when componentManager is still null, or when the Activity is
        // the same one as before.
        b7.b_2.c(
                context == null || dagger.hilt.android.internal.managers.g_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        this.initializeContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Returns null when the base fragment has no context and hasHiltContext is false;
        // otherwise returns the wrapping componentManager.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.initializeContext();
        return componentManager;
    }

    public final void initializeContext() {
        // Created only once, so later calls keep the first context.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.j_2(super.getContext(), this);
            hasHiltContext = wb.a_2.U(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so an attach that repeats, or one that fails
            // midway, never injects again.
            injected = true;
            // The cast assumes every subclass is StartScreenFragment; any other subclass throws
            // ClassCastException here.
            StartScreenFragmentInjector injector = (StartScreenFragmentInjector) a();
            StartScreenFragment fragment = (StartScreenFragment) this;

            fragment.preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final f1_2 getDefaultViewModelProviderFactory() {
        return g6.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation from this fragment goes through a clone whose context is the wrapper built
        // around the original inflater.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }
}
