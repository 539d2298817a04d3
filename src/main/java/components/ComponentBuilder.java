package components;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for one view model. */
public interface ComponentBuilder extends ViewModelComponentBuilder {
}
