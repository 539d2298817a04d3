/*
 * Makes the shared static CurrencyConvertFragment.nativeAdContainer visible again when a dialog is
 * dismissed. The mode decides whether Admob's full-ads flag must also be on.
 */
package app.hilt;

import android.content.DialogInterface;
import android.view.View;

import app.ads.nativead.CurrencyConvertFragment;
import kotlin.jvm.internal.Intrinsics;

import com.nlbn.ads.util.Admob;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Mode 0 also needs Admob.getInstance().isLoadFullAds() to be true. Any other value, for
     * example 1, shows the container whenever the field holds a view.
     */
    public final int mode;

    public DismissListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                if (CurrencyConvertFragment.nativeAdContainer != null && Admob.getInstance().isLoadFullAds()) {
                    View view = CurrencyConvertFragment.nativeAdContainer;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // The container is a static field read at dismissal time, so a null field means
                // dismissal leaves nothing to show.
                View view2 = CurrencyConvertFragment.nativeAdContainer;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
