/*
 * Builds the Hilt activity-retained component from the app's singleton component. It follows
 * Dagger Hilt's builder contract: set the holder, then call build.
 */
package retained;

import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the component an activity keeps across configuration changes. */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call creates a fresh component bound to the same singleton component.
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
