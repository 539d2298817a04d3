/*
 * A zero-argument function object that hands out either the activity's default view-model factory
 * or its view-model store. invoke chooses the helper from kind: 0, 2, 4, 6 and 8 give the factory,
 * while 1, 3, 5, 7 and any other value, such as 9 or -1, give the store. Inside each helper every
 * branch makes the same call, so kind only matters in invoke.
 */
package app.currency.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

// supplies the activity's view-model factory or store, depending on kind
public final class ActivityViewModelSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelSupplier(ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reads the factory from the activity on every call; this class keeps nothing between
     * invocations.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();

            case 2:
                return this.activity.getDefaultViewModelProviderFactory();

            case 4:
                return this.activity.getDefaultViewModelProviderFactory();

            case 6:
                return this.activity.getDefaultViewModelProviderFactory();

            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Like viewModelFactory, this reaches the activity on each call, and the listed odd cases make
     * the same call as default.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 1:
                return this.activity.getViewModelStore();

            case 3:
                return this.activity.getViewModelStore();

            case 5:
                return this.activity.getViewModelStore();

            case 7:
                return this.activity.getViewModelStore();

            default:
                return this.activity.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return viewModelFactory();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelFactory();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelFactory();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelFactory();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelFactory();
            // Every value not listed above, including negatives and values above 8, lands here and
            // returns the store rather than the factory.
            default:
                return viewModelStore();
        }
    }

}
