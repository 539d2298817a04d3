/*
 * Receives native ad load results for the language screen and shows them in the frAds container of
 * the activity's binding. On success, it takes an ad view from one of two helpers picked by
 * action, clears the container, adds the view and hands the ad to Admob to fill. On failure, it
 * just empties the container.
 */
package app.language;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zentetec.currency.converter.ui.language.LanguageActivity;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;

import databinding.ActivityLanguageBinding;

public final class LanguageNativeAdCallback extends NativeCallback {

    /**
     * Chooses which helper supplies the NativeAdView in onNativeAdLoaded; failure handling is the
     * same for every value.
     */
    public final int action;

    public final LanguageActivity activity;

    public LanguageNativeAdCallback(LanguageActivity languageActivity, int i) {
        this.action = i;
        this.activity = languageActivity;
    }

    @Override
    public void onAdFailedToLoad() {
        // Both branches clear frAds, so a failed load leaves the ad area empty whatever the action
        // is.
        if (this.action == 0) {
            ((ActivityLanguageBinding) this.activity.getBinding()).frAds.removeAllViews();
        } else {
            ((ActivityLanguageBinding) this.activity.getBinding()).frAds.removeAllViews();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        int i = this.action;
        LanguageActivity languageActivity = this.activity;
        switch (i) {
            case 0: {
                // The container is cleared before the view is added, so a repeated load replaces
                // the previous ad instead of stacking a second view.
                NativeAdView adView = com.bumptech.glide.manager.e_2.m(languageActivity);
                ((ActivityLanguageBinding) languageActivity.getBinding()).frAds.removeAllViews();
                ((ActivityLanguageBinding) languageActivity.getBinding()).frAds.addView(adView);
                // The ad is handed over only after its view is attached to frAds.
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                break;
            }
            default: {
                NativeAdView adView = com.bumptech.glide.manager.e_2.n(languageActivity);
                ((ActivityLanguageBinding) languageActivity.getBinding()).frAds.removeAllViews();
                ((ActivityLanguageBinding) languageActivity.getBinding()).frAds.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                break;
            }
        }
    }
}
