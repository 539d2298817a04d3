/*
 * Base fragment that hooks the fragment into Hilt. Each onAttach overload makes sure a context
 * wrapper exists around the host context and then calls inject. inject runs once and copies a
 * PreferenceHelper from the singleton component into the fragment. The component manager is
 * created lazily under componentLock, and getContext and onGetLayoutInflater hand out contexts
 * wrapped by FragmentComponentManager. inject casts this to ChartFragment, so the concrete
 * subclass must be a ChartFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.zentetec.currency.converter.data.PreferenceHelper;
import di.FragmentComponentImpl;

public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
	public ViewComponentManager.FragmentContextWrapper componentManager;
	public boolean disableGetContextFix;
	/**
	 * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
	 * manager.
	 */
	public volatile FragmentComponentManager component;
	public final Object componentLock = new Object();
	/**
	 * Shared by both onAttach overloads so that a repeated attach does not inject twice.
	 */
	public boolean injected = false;

	// Lazily creates the component manager with double-checked locking.
	@Override
	public final Object generatedComponent() {
		if (this.component == null) {
			synchronized (this.componentLock) {
				if (this.component == null) {
					this.component = new FragmentComponentManager(this);
				}
			}
		}
		return this.component.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// While detached, the unwrapped context is null. In that case this returns null unless
		// disableGetContextFix was set when the wrapper was built. Otherwise it returns the
		// wrapper, creating it if absent.
		if (super.getContext() == null) {
			if (!this.disableGetContextFix) {
				return null;
			}
		}
		initializeComponentContext();
		return this.componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return app.util.Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initializeComponentContext() {
		if (this.componentManager == null) {
			this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Injects the fragment's dependencies only once.
	public final void inject() {
		if (!this.injected) {
			this.injected = true;
			FragmentComponent injector = (FragmentComponent) generatedComponent();
			((ChartFragment) this).preferenceHelper = (PreferenceHelper) ((FragmentComponentImpl) injector).singletonComponent.preferenceHelperProvider.get();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
		// The first attach has no wrapper and passes. A later attach must come from the same
		// activity, or checkState throws.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
