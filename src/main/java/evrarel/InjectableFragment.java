/*
 * Base for fragments that get their dependencies from a Hilt component manager. The manager is
 * built lazily under a lock, and the fragment's context is wrapped once, on the first attach or
 * the first getContext. A single injection then copies a PreferenceHelper from the singleton
 * component into the fragment. injectOnce casts this to StartScreenFragment, so that is the
 * subclass it works for.
 */
package evrarel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import di.FragmentComponentImpl;
import com.zentetec.currency.converter.data.PreferenceHelper;

public abstract class InjectableFragment<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B> implements dagger.hilt.internal.GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * volatile lets the double-checked creation below publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner one stops two racing
        // threads from each building one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = componentManager;
        // A later attach passes only if it finds the same activity the existing wrapper was made
        // for.
        dagger.hilt.internal.Preconditions.checkState(
                context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity,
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
        // Returns null when the base fragment has no context and disableGetContextFix is false;
        // otherwise returns the wrapping componentManager.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return componentManager;
    }

    public final void initializeContext() {
        // Runs once; later calls keep the first wrapper and flag, even across new attaches.
        if (componentManager == null) {
            // Uses super.getContext() because this class's own getContext calls back into this
            // method.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            StartScreenFragmentInjector injector = (StartScreenFragmentInjector) generatedComponent();
            StartScreenFragment fragment = (StartScreenFragment) this;

            fragment.preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.util.Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the component wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
