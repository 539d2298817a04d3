package app.ui;

import androidx.lifecycle.ViewModelStore;

/**
 * The owner is read through ownerProvider on every call rather than stored at construction, so it
 * must be available when invoked.
 */
public final class ViewModelStoreProvider extends ic.l_2 implements hc.a_2 {
    public final int kind;
    public final tb.e_2 owner;

    public ViewModelStoreProvider(tb.e_2 ownerProvider, int kind) {
        super(0);
        this.kind = kind;
        this.owner = ownerProvider;
    }

    // Returns the view model store of the lazily resolved owner.
    public final ViewModelStore produceViewModelStore() {
        int kind = this.kind;
        tb.e_2 ownerProvider = this.owner;
        // All kinds return the same store; kind does not alter the result.
        switch (kind) {
            case 0:
                return g0.g_2.a(ownerProvider).getViewModelStore();
            case 1:
                return g0.g_2.a(ownerProvider).getViewModelStore();
            case 2:
                return g0.g_2.a(ownerProvider).getViewModelStore();
            default:
                return g0.g_2.a(ownerProvider).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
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
