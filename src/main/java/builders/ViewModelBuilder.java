/*
 * Collects a saved-state handle and a lifecycle through chained setters, then builds a view-model
 * component. Only the singleton and activity-retained components given at construction go into
 * that component.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.hilt.ViewModelComponentImpl;
import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;

import components.ComponentBuilder;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/** Builds the view-model component of one activity's view models. */
public final class ViewModelBuilder implements ComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public Object retainedLifecycle;

    public ViewModelBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.retainedLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call makes a new component; earlier builds are not reused.
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
