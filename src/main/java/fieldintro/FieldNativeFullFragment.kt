package fieldintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.zentetec.currency.converter.R

/**
 * A full-screen native ad page of the intro; "VALUE_INTRO_KEY" 4 is the first slot, 5 the second.
 */
class FieldNativeFullFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.custom_native_full, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adId = if (requireArguments().getInt("VALUE_INTRO_KEY") == 4) R.string.native_intro2_fullscreen else R.string.native_intro3_fullscreen
        Admob.getInstance().loadNativeAd(requireContext(), listOf(getString(adId)), object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                Admob.getInstance().pushAdsToViewCustom(nativeAd, view as NativeAdView)
            }
        })
    }
}
