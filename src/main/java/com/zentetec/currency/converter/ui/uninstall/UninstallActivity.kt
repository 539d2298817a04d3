/*
 * Runs the uninstall screen. It marks the two reason texts as selected and attaches an
 * UninstallClickListener, told apart by code 0 to 4, to each of five controls. It shows
 * frNativeAds only when Admob reports full ads, and it loads a native ad there only if consent,
 * network and the AdsConfig flag also allow it. createBinding inflates activity_uninstall and
 * checks each required child before building UninstallBinding, naming the first missing one in the
 * exception.
 */
package com.zentetec.currency.converter.ui.uninstall

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdsConfig
import app.ads.nativead.ScreenNativeCallback
import app.binding.LayoutBinding
import app.binding.ViewFinder
import app.hilt.HiltBaseActivity
import app.base.BaseActivity.Companion as ConnectionUtils
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.data.PreferenceHelper
import com.zentetec.currency.converter.databinding.UninstallBinding
import com.zentetec.currency.converter.ui.listener.UninstallClickListener
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UninstallActivity : HiltBaseActivity<UninstallBinding>(7) {
    /**
     * Filled by Hilt field injection; reading it before injection has happened throws.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun initViews() {


        // A TextView that uses marquee ellipsizing scrolls only while it is selected, so both
        // reason texts are marked selected.
        binding.tvReason.isSelected = true
        binding.tvReason2.isSelected = true
        // The code passed in is the only thing that differs between these listeners: btnStart 0,
        // btnStart2 1, btnDontUninstall 2, imgBack 3, and tvStillUninstall 4, set further down.
        // Changing a code changes which action that control triggers.
        binding.btnStart.setOnClickListener(UninstallClickListener(this, initialIndex))
        binding.btnStart2.setOnClickListener(UninstallClickListener(this, initialIndex + 1))
        binding.btnDontUninstall.setOnClickListener(UninstallClickListener(this, initialIndex + 2))
        binding.imgBack.setOnClickListener(UninstallClickListener(this, initialIndex + 3))

        // Visibility depends on isLoadFullAds alone. With full ads on but consent, network or the
        // flag blocking the load, the frame stays visible but is emptied below.
        binding.frNativeAds.visibility =
            if (!Admob.getInstance().isLoadFullAds()) View.GONE else View.VISIBLE
        // Checks run in order: full ads, consent, network, then the uninstall flag. Only when all
        // pass is an ad loaded, with the native_uninstall unit id. Every other path just clears
        // the frame.
        if (Admob.getInstance().isLoadFullAds()) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                if (ConnectionUtils.isNetworkAvailable(this)) {
                    if (AdsConfig.nativeUninstallEnabled) {
                        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                            this, getString(R.string.native_uninstall),
                            ScreenNativeCallback(this, 5)
                        )
                    } else {
                        binding.frNativeAds.removeAllViews()
                    }
                } else {
                    binding.frNativeAds.removeAllViews()
                }
            } else {
                binding.frNativeAds.removeAllViews()
            }
        } else {
            binding.frNativeAds.removeAllViews()
        }
        // Wired after the ad setup, with the last code in the 0 to 4 sequence.
        binding.tvStillUninstall.setOnClickListener(UninstallClickListener(this, initialIndex + 4))
    }

    // binds the layout's views, failing on the first missing required id
    override fun createBinding(inflater: LayoutInflater): UninstallBinding {
        val view = inflater.inflate(R.layout.activity_uninstall, null, false)
        // id always holds the view currently being looked up, so the failure message names the
        // first missing one.
        var id = R.id.btn_dont_uninstall
        val btnDontUninstall = ViewFinder.findChildView(view, R.id.btn_dont_uninstall) as TextView?
        if (btnDontUninstall != null) {
            id = R.id.btn_start
            val btnStart = ViewFinder.findChildView(view, R.id.btn_start) as TextView?
            if (btnStart != null) {
                id = R.id.btn_start2
                val btnStart2 = ViewFinder.findChildView(view, R.id.btn_start2) as TextView?
                if (btnStart2 != null) {
                    id = R.id.fr_native_ads
                    val frNativeAds = ViewFinder.findChildView(view, R.id.fr_native_ads) as FrameLayout?
                    if (frNativeAds != null) {
                        id = R.id.img_back
                        val imgBack = ViewFinder.findChildView(view, R.id.img_back) as ImageView?
                        if (imgBack != null) {
                            id = R.id.layout_reason_1
                            // layout_reason_1, layout_reason_2 and tv_header are checked for
                            // presence only and are not kept in the binding.
                            if ((ViewFinder.findChildView(view, R.id.layout_reason_1) as LinearLayout?) != null) {
                                id = R.id.layout_reason_2
                                if ((ViewFinder.findChildView(view, R.id.layout_reason_2) as LinearLayout?) != null) {
                                    // The root is cast before the last four lookups, so a root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // even when a later view is also missing.
                                    val root = view as ConstraintLayout
                                    id = R.id.tv_header
                                    if ((ViewFinder.findChildView(view, R.id.tv_header) as TextView?) != null) {
                                        id = R.id.tv_reason
                                        val tvReason = ViewFinder.findChildView(view, R.id.tv_reason) as TextView?
                                        if (tvReason != null) {
                                            id = R.id.tv_reason2
                                            val tvReason2 =
                                                ViewFinder.findChildView(view, R.id.tv_reason2) as TextView?
                                            if (tvReason2 != null) {
                                                id = R.id.tv_still_uninstall
                                                val tvStillUninstall =
                                                    ViewFinder.findChildView(view, R.id.tv_still_uninstall) as TextView?
                                                if (tvStillUninstall != null) {
                                                    return UninstallBinding(
                                                        root, btnDontUninstall, btnStart, btnStart2,
                                                        frNativeAds, imgBack, tvReason, tvReason2,
                                                        tvStillUninstall
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives the
        // package:type/name of that id for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Base listener code; each control's code is this plus an offset from 0 to 4.
         */
        const val initialIndex: Int = 0
    }
}
