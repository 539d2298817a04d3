package fieldintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.nativead.ScreenNativeCallback
import com.nlbn.ads.util.Admob
import com.zentetec.currency.converter.R

/**
 * A full-screen native ad page of the intro; "VALUE_INTRO_KEY" 4 is the first slot, 5 the second.
 */
class FieldNativeFullFragment : Fragment() {
    // Set while the page's ad is asked for, so a page asks once.
    var adRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.custom_native_full, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adRequested) return
        adRequested = true
        val adId = if (requireArguments().getInt("VALUE_INTRO_KEY") == 4) R.string.native_intro2_fullscreen else R.string.native_intro3_fullscreen
        Admob.getInstance().loadNativeAd(requireContext(), listOf(getString(adId)), ScreenNativeCallback(this, 2))
    }
}
