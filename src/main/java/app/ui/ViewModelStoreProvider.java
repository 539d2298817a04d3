/*
 * Zero-argument function that returns the ViewModelStore of the owner held by a Lazy. It reads the
 * Lazy on each invoke, so the owner is resolved on first use. kind is stored, but every case in
 * both methods runs the same code.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Lazy owner;

    public ViewModelStoreProvider(kotlin.Lazy ownerProvider, int kind) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = ownerProvider;
    }

    // Returns the view model store of the lazily resolved owner.
    public final ViewModelStore produceViewModelStore() {
        int kind = this.kind;
        kotlin.Lazy ownerProvider = this.owner;
        switch (kind) {
            case 0:
                // Throws ClassCastException if the Lazy yields something other than a
                // ViewModelStoreOwner.
                return ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Returns the store typed as Object, as Function0 requires.
        switch (kind) {
            case 0:
                return produceViewModelStore();
            case 1:
                return produceViewModelStore();
            case 2:
                return produceViewModelStore();
            default:
                return produceViewModelStore();
        }
    }
}
