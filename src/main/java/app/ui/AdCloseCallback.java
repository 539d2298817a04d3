/*
 * Resumes navigation after an ad, doing the same thing whether the ad failed to load or its next
 * action fired. For kind 0 it first runs the base AdCallback handler, then launches
 * CurrencyUnitActivity through the ChartFragment's base currency picker. Kind 1 finishes the
 * target CurrencyUnitActivity, and any other kind finishes the target ListCurrencyActivity.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;
import com.nlbn.ads.callback.AdCallback;

public final class AdCloseCallback extends AdCallback {
    /**
     * Picks both the type that target is cast to and the action taken. A target of the wrong type
     * for its kind throws ClassCastException when the callback fires.
     */
    public final int kind;
    public final Object target;

    public AdCloseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                ChartFragment chartFragment = (ChartFragment) target;
                chartFragment.getBaseCurrencyPicker().launch(new Intent(chartFragment.requireActivity(), CurrencyUnitActivity.class));
                return;
            case 1:
                ((CurrencyUnitActivity) target).finish();
                return;
            default:
                ((ListCurrencyActivity) target).finish();
                return;
        }
    }

    @Override
    public final void onNextAction() {
        switch (kind) {
            case 0:
                super.onNextAction();
                ChartFragment chartFragment = (ChartFragment) target;
                chartFragment.getBaseCurrencyPicker().launch(new Intent(chartFragment.requireActivity(), CurrencyUnitActivity.class));
                return;
            case 1:
                ((CurrencyUnitActivity) target).finish();
                return;
            default:
                ((ListCurrencyActivity) target).finish();
                return;
        }
    }
}
