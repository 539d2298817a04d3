/*
 * A zero-argument function object that, each time it is invoked, returns the default view-model
 * creation extras of the activity it was built with. In both methods the kind switch sends every
 * value, including values outside 0 to 3, to the same call. The result therefore depends only on
 * the activity.
 */
package app.currency.ui;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

// supplies the activity's default view-model creation extras
public final class ActivityCreationExtrasSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityCreationExtrasSupplier(ComponentActivity activity, int kind) {
        // The arity 0 given to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final CreationExtras creationExtras() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();

            case 1:
                return this.activity.getDefaultViewModelCreationExtras();

            case 2:
                return this.activity.getDefaultViewModelCreationExtras();

            case 3:
                return this.activity.getDefaultViewModelCreationExtras();

            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Returns Object because Function0 is used raw here; the value is always the CreationExtras
     * produced by creationExtras.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

}
