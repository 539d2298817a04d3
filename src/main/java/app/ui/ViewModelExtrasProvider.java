package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies creation extras on each invoke, reading the owner through ownerProvider every time
 * rather than caching it.
 */
public final class ViewModelExtrasProvider extends ic.l_2 implements hc.a_2 {
    public final int kind;
    public final tb.e_2 owner;

    public ViewModelExtrasProvider(tb.e_2 ownerProvider, int kind) {
        super(0);
        this.kind = kind;
        this.owner = ownerProvider;
    }

    // Uses the owner's default creation extras when it provides them, else the empty extras.
    public final k1.b_2 produceCreationExtras() {
        int kind = this.kind;
        tb.e_2 ownerProvider = this.owner;
        // Every kind computes the same extras; the kind value never changes the outcome.
        switch (kind) {
            case 0: {
                ViewModelStoreOwner storeOwner = g0.g_2.a(ownerProvider);
                // An owner that does not implement HasDefaultViewModelProviderFactory yields null
                // here and falls through to the shared k1.a_2.b extras instead of failing.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : k1.a_2.b;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = g0.g_2.a(ownerProvider);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : k1.a_2.b;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = g0.g_2.a(ownerProvider);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : k1.a_2.b;
            }
            default: {
                ViewModelStoreOwner storeOwner = g0.g_2.a(ownerProvider);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : k1.a_2.b;
            }
        }
    }

    @Override
    public final Object invoke() {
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
