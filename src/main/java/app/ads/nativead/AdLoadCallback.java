/*
 * Opens ListCurrencyActivity after an ad callback, through one of the host's two launchers. Kind 0
 * uses the third launcher and any other kind uses the second. A failed load and onNextAction lead
 * to the same launch, so the list screen opens whether or not the ad was shown. Each override
 * calls its superclass handler before launching.
 */
package app.ads.nativead;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;
import com.nlbn.ads.callback.AdCallback;

public final class AdLoadCallback extends AdCallback {
    public final int kind;
    public final CurrencyConvertFragment host;

    public AdLoadCallback(
            CurrencyConvertFragment host,
            int kind
    ) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(error);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the callback arrives.
                host.getThirdResultLauncher().launch(new Intent(host.requireActivity(), ListCurrencyActivity.class));
                break;
            default:
                super.onAdFailedToLoad(error);
                host.getSecondResultLauncher().launch(new Intent(host.requireActivity(), ListCurrencyActivity.class));
                break;
        }
    }

    @Override
    public final void onNextAction() {
        switch (this.kind) {
            case 0:
                super.onNextAction();
                host.getThirdResultLauncher().launch(new Intent(host.requireActivity(), ListCurrencyActivity.class));
                break;
            default:
                super.onNextAction();
                host.getSecondResultLauncher().launch(new Intent(host.requireActivity(), ListCurrencyActivity.class));
                break;
        }
    }
}
