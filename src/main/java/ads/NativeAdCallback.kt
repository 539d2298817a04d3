package ads

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import event.EventBusHelper
import event.NativeAdEvent
import kotlin.jvm.internal.Ref

/**
 * The language-select native ad loaded at the splash: kept in ad and AdsConfig, then announced to
 * the language screen with a sticky NativeAdEvent.
 */
class NativeAdCallback(private val ad: Ref.ObjectRef<Any?>, private val kind: Int) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        ad.element = nativeAd
        AdsConfig.nativeLanguageAd = nativeAd
        EventBusHelper.postSticky(NativeAdEvent())
    }
}
