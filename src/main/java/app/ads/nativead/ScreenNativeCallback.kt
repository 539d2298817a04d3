/*
 * Routes a loaded or failed native ad to one of several screens, chosen by an integer code fixed
 * at construction. On a load, the matching host's ad container is emptied, a fresh ad view for
 * that host is added to it, and Admob then receives the ad with that view. On a failure, the
 * container is only emptied. The target is cast unchecked to the class paired with the code, so a
 * mismatched pair throws, except in the load path's fallback branch, which catches the exception
 * and prints it.
 */
package app.ads.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity
import com.zentetec.currency.converter.ui.startScreen.StartScreenActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import com.zentetec.currency.converter.ui.welcome.WelcomeActivity
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

import fieldintro.FieldNativeFullFragment

/** Native ad callback shared by several screens; [kind] selects the host [target] whose ad container is filled. */
class ScreenNativeCallback(
    val target: Any,
    val kind: Int,
) : NativeCallback() {
    /**
     * Codes 0, 1, 3 and 5 fill a container named frNativeAds, code 4 fills frAds, and code 2
     * replaces the fragment's whole root view. Any other code, negative ones included, falls to
     * WelcomeActivity's root.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            0 -> {
                val fragment = target as CurrencyConvertFragment
                // A load that arrives after the fragment left is dropped, as requireActivity() throws then.
                if (!fragment.isAdded) return
                val ad =
                    com.bumptech.glide.manager.e_2
                        .n(fragment.requireActivity())
                // Emptying first means a repeated load swaps the old ad for the new one instead of
                // stacking both.
                fragment.binding.frNativeAds.removeAllViews()
                fragment.binding.frNativeAds
                    .addView(ad)
                // Admob receives the ad only after its view sits in the container, an order every
                // branch keeps.
                Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
            }
            1 -> {
                val activity = target as CurrencyUnitActivity
                val ad =
                    com.bumptech.glide.manager.e_2
                        .n(activity)
                activity.binding.frNativeAds
                    .removeAllViews()
                activity.binding.frNativeAds
                    .addView(ad)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
            }
            2 -> {
                val fragment = target as FieldNativeFullFragment
                // If the fragment has left, the ad is dropped and adRequested keeps its value.
                if (fragment.isAdded) {
                    // The flag is cleared here on a load and in onAdFailedToLoad on a failure, so
                    // either outcome resets it.
                    fragment.adRequested = false
                    // Inflating with a null parent leaves the root unattached, and the cast below
                    // needs that root to be a NativeAdView or it throws.
                    val root = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.custom_native_full, null)
                    val ad = root as NativeAdView
                    (fragment.requireView() as ViewGroup)
                        .removeAllViews()
                    (fragment.requireView() as ViewGroup)
                        .addView(ad)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
                }
            }
            3 -> {
                val activity = target as ListCurrencyActivity
                val ad =
                    com.bumptech.glide.manager.e_2
                        .n(activity)
                activity.binding.frNativeAds.removeAllViews()
                activity.binding.frNativeAds.addView(ad)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
            }
            4 -> {
                val activity = target as StartScreenActivity
                val ad =
                    com.bumptech.glide.manager.e_2
                        .m(activity)
                activity.binding.frAds.removeAllViews()
                activity.binding.frAds.addView(ad)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
            }
            5 -> {
                val activity = target as UninstallActivity
                val ad =
                    com.bumptech.glide.manager.e_2
                        .n(activity)
                activity.binding.frNativeAds.removeAllViews()
                activity.binding.frNativeAds.addView(ad)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
            }
            else -> {
                // The try covers both casts, so a target that is not a WelcomeActivity, or a root
                // that is not a FrameLayout, is printed instead of escaping the callback.
                try {
                    val activity = target as WelcomeActivity
                    val ad =
                        com.bumptech.glide.manager.e_2
                            .m(activity)
                    (activity.binding.root as FrameLayout).removeAllViews()
                    (activity.binding.root as FrameLayout).addView(ad)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A failure adds nothing; it clears what the load path would have filled, so no earlier ad
     * stays on screen.
     */
    override fun onAdFailedToLoad() {
        when (kind) {
            0 -> {
                val fragment = target as CurrencyConvertFragment
                fragment.binding.frNativeAds.removeAllViews()
            }
            1 -> (target as CurrencyUnitActivity).binding.frNativeAds.removeAllViews()
            // Code 2 leaves the fragment's view as it is and only resets the flag.
            2 -> (target as FieldNativeFullFragment).adRequested = false
            3 -> {
                val activity = target as ListCurrencyActivity
                activity.binding.frNativeAds.removeAllViews()
            }
            4 -> {
                val activity = target as StartScreenActivity
                activity.binding.frAds.removeAllViews()
            }
            5 -> {
                val activity = target as UninstallActivity
                activity.binding.frNativeAds.removeAllViews()
            }
            else -> {
                // Unlike the load path, this cast has no try, so a mismatched target throws here.
                val activity = target as WelcomeActivity
                (activity.binding.root as FrameLayout).removeAllViews()
            }
        }
    }
}
