package app.util;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.ActivityInjector;

import builders.ViewModelBuilder;

import dagger.hilt.internal.GeneratedComponentManager;

import di.FragmentComponentImpl;

import viewmodel.factory.DelegatingViewModelFactory;

public final class Intrinsics {

    /**
     * The default view-model factory of a Hilt activity: the view models of the view-model
     * component are made through it, any other class by delegate.
     */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return viewModelFactory((ActivityInjector) ((GeneratedComponentManager) activity).generatedComponent(), delegate);
    }

    // The same for a Hilt fragment, through its activity's component.
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return viewModelFactory(((FragmentComponentImpl) ((GeneratedComponentManager) fragment).generatedComponent()).activityComponent, delegate);
    }

    private static ViewModelProvider.Factory viewModelFactory(ActivityInjector component, ViewModelProvider.Factory delegate) {
        return new DelegatingViewModelFactory(component.viewModelKeys(), delegate,
                new ViewModelBuilder(component.singletonComponent, component.activityRetainedComponent));
    }
}
