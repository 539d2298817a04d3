package app.ads.nativead;

import android.view.View;

import com.nlbn.ads.util.Admob;

import databinding.FragmentCurrencyConvertBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Consolidated action to handle ad visibility and adapter state checks.
 */
public final class AdVisibilityAction implements Function0 {
    /**
     * kind 0 clears scrollToTopPending once the list has rows, 1 hides rlNative, and any other value
     * shows rlNative only when Admob reports full ads loaded.
     */
    public final int kind;
    public final CurrencyConvertFragment host;

    public AdVisibilityAction(
            CurrencyConvertFragment host,
            int kind
    ) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (CurrencyConvertFragment.showAds) {
                    // Clearing the flag here limits the scroll to the top to once per add,
                    // not once per later list change.
                    if (host.getAdapter().getItemCount() > 0 && host.scrollToTopPending) {
                        host.scrollToTopPending = false;
                        ((FragmentCurrencyConvertBinding) host.getBinding()).recyclerView.scrollToPosition(0);
                    }
                }
                return Unit.INSTANCE;

            case 1:
                if (CurrencyConvertFragment.showAds) {
                    ((FragmentCurrencyConvertBinding) host.getBinding()).rlNative.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;

            default:
                if (CurrencyConvertFragment.showAds && Admob.getInstance().isLoadFullAds()) {
                    ((FragmentCurrencyConvertBinding) host.getBinding()).rlNative.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
        }
    }
}
