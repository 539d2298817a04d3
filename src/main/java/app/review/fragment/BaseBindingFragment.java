/*
 * Gives a Hilt fragment its component, its wrapped context and its field injection.
 * generatedComponent lazily builds one FragmentComponentManager. getContext, onGetLayoutInflater
 * and both onAttach overloads hand out contexts wrapped through that manager. Attaching builds the
 * component context once and then injects. inject casts this to SettingsFragment, so only that
 * subclass can be attached.
 */
package app.review.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.zentetec.currency.converter.data.PreferenceHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import di.FragmentComponentImpl;

/** Hilt base of SettingsFragment: its fragment component, context and injection, as HiltFragment does for ChartFragment. */
public abstract class BaseBindingFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: componentManager is volatile, so a second thread that sees it
     * non-null also sees it fully built, and lock makes sure only one manager is created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and with the fix enabled, this returns null just as a plain fragment
        // would, instead of building a wrapper over no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.util.Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only on the first call, so the wrapper and the fix flag are both taken from the
            // first context the fragment was attached with and are kept after that.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // androidx's onAttach(Context) also calls onAttach(Activity), so one attach can reach this
        // twice; the flag makes the second call do nothing.
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            ((SettingsFragment) this).preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment's component rather than the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext outlives a detach, so attaching again to a different activity would
        // leave it pointing at the old one; the check fails in that case.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
