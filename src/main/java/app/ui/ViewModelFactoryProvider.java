/*
 * Zero-argument function that chooses the ViewModelProvider.Factory. On invoke it resolves the
 * lazy owner and returns that owner's default factory. It falls back to the fragment's default
 * factory when the owner lacks HasDefaultViewModelProviderFactory or returns null. kind is stored,
 * but every case in both methods runs identical code, so it never changes which factory is chosen.
 * The Lazy is read on each invoke, so its value is computed then if it was not already.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Fragment fragment;
    /**
     * Supplies the store owner, which need not be fragment itself.
     */
    public final kotlin.Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, kotlin.Lazy ownerProvider, int kind) {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = ownerProvider;
    }

    // Prefers the owner's default factory and falls back to the fragment's.
    public final ViewModelProvider.Factory produceFactory() {
        // For example, an owner that is a Fragment supplies its own default factory, so fragment's
        // factory is not consulted. A bare ViewModelStoreOwner makes fragment's factory the
        // result.
        int kind = this.kind;
        kotlin.Lazy ownerProvider = this.owner;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the Lazy yields something that is not a
                // ViewModelStoreOwner.
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Null stands both for an owner without the interface and for one whose getter
                // returned null. Both cases take the fragment fallback below.
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // When fragment is a HiltFragment, this fallback goes through its override, which
                // passes the superclass factory to app.util.Intrinsics.viewModelFactory.
                return defaultViewModelProviderFactory == null ? fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            default: {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerProvider.getValue());
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns the factory typed as Object, as Function0 requires; all cases call
                // produceFactory.
                return produceFactory();
            case 1:
                return produceFactory();
            case 2:
                return produceFactory();
            default:
                return produceFactory();
        }
    }
}
