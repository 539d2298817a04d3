/*
 * Holds the app-wide component for the retained scope and hands out builders for activity
 * components. Each built ActivityInjector gets the same singleton component and this retained
 * component. The retained lifecycle object lives as long as this instance.
 */
package app.hilt;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The component an activity keeps across configuration changes; it builds the activity's component. */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    /**
     * Created once per retained component and returned by every getActivityRetainedLifecycle call.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call; activity() must run before build(), or the ActivityInjector
        // holds a null activity.
        return new ActivityComponentBuilder() {
            Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build() makes a new ActivityInjector, so two builds yield two components
                // that share this retained one.
                return new ActivityInjector(singletonComponent, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
