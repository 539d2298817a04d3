/*
 * Zero-argument function that produces view model creation extras. invoke resolves the lazy owner
 * and returns its default extras when the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty.INSTANCE otherwise. The Lazy is read on each invoke, so an uninitialized
 * Lazy is initialized at that point. kind is stored, but every case in both methods runs the same
 * code.
 */
package app.ui;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Lazy owner;

    public ViewModelExtrasProvider(kotlin.Lazy ownerProvider, int kind) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = ownerProvider;
    }

    // Uses the owner's default creation extras when it provides them, else the empty extras.
    public final CreationExtras produceCreationExtras() {
        // kind picks a case, but cases 0, 1, 2 and default are identical, so any int gives the
        // same extras.
        int kind = this.kind;
        kotlin.Lazy ownerProvider = this.owner;
        switch (kind) {
            case 0: {
                // The Lazy must yield a ViewModelStoreOwner; any other value throws
                // ClassCastException here.
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                // An owner that does not implement HasDefaultViewModelProviderFactory yields null
                // here and falls through to the shared CreationExtras.Empty.INSTANCE extras instead of failing.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Owners such as a Fragment or ComponentActivity implement that interface and
                // return their own extras here.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            default: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Returns the extras typed as Object, as Function0 requires.
        switch (kind) {
            case 0:
                return produceCreationExtras();
            case 1:
                return produceCreationExtras();
            case 2:
                return produceCreationExtras();
            default:
                return produceCreationExtras();
        }
    }
}
