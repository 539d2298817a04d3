/*
 * Connects the currency-convert fragment to Hilt. A FragmentComponentManager is built lazily, and
 * the fragment's context and layout inflater are wrapped so they resolve through that component.
 * The first attach injects preferenceHelper and adapter into the fragment. The required order is
 * onAttach, then ensureComponentManager, then injectIfNeeded. injectIfNeeded casts this to
 * CurrencyConvertFragment, so any other subclass fails there.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import di.FragmentComponentImpl;
import com.zentetec.currency.converter.data.PreferenceHelper;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;

    /**
     * volatile together with lock gives double-checked locking: at most one manager is created
     * even when generatedComponent is called from several threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Set to true before the fields are filled, so a second onAttach never injects again.
     */
    public boolean injected = false;
    public boolean contextFlag;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the get-context fix is disabled. In that case
        // it returns componentManager, creating it if needed.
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
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // The wrapper was built around the first activity and is never rebuilt, so attaching to a
        // different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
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
        if (componentManager == null) {
            // Built only once; every later attach and getContext call reuses this same wrapper.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast succeeds only if the generated component implements
            // CurrencyConvertFragmentInjector and is a FragmentComponentImpl.
            CurrencyConvertFragmentInjector bindingInterface = (CurrencyConvertFragmentInjector) generatedComponent();
            CurrencyConvertFragment fragment = (CurrencyConvertFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) bindingInterface;
            // preferenceHelper comes from the singleton component's provider and adapter from the
            // activity component's provider.
            fragment.preferenceHelper = (PreferenceHelper) fragmentComponent.singletonComponent.preferenceHelperProvider.get();
            fragment.adapter = (CurrencyAdapter) fragmentComponent.activityComponent.currencyAdapterProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.util.Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
