/*
 * Holds the activity-retained component for as long as this ViewModel lives. When the ViewModel is
 * cleared, it gets the component's retained lifecycle through a Hilt entry point and dispatches
 * the clear to it.
 */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Keeps an activity-retained component and its SavedStateHandle holder in a ViewModel, as
 * ActivityRetainedComponentManager does, for ComponentViewModelFactory outside this package.
 */
public final class ActivityRetainedComponentViewModel extends ViewModel {
    public final ActivityRetainedComponent component;
    public final SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentViewModel(ActivityRetainedComponent component, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    /**
     * Makes a new SavedStateHandleHolder from the given creation extras; nothing here stores it.
     */
    public static SavedStateHandleHolder holder(CreationExtras extras) {
        return new SavedStateHandleHolder(extras);
    }

    @Override
    protected void onCleared() {
        // super runs first, then the retained lifecycle is cleared. The cast needs the entry
        // point's lifecycle to be a RetainedLifecycleImpl, or it throws ClassCastException.
        super.onCleared();
        ((RetainedLifecycleImpl) EntryPoints.get(component, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint.class)
                .getActivityRetainedLifecycle()).dispatchOnCleared();
    }
}
