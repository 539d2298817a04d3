/*
 * Runs the first start screen. initViews either loads a native ad into frAds or clears and hides
 * that frame. It then places StartScreenFragment into frameLayout. A click on btnNext copies the
 * fragment's preference helper and the currency of its checked choice into DefaultSetting, then
 * opens MainActivity and finishes. initViews works through binding, whose views createBinding
 * looks up in activity_start_screen, failing on the first required view that is missing.
 */
package com.zentetec.currency.converter.ui.startScreen

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import ads.AdsConfig
import app.ads.nativead.ScreenNativeCallback
import app.binding.LayoutBinding
import app.binding.ViewFinder
import app.hilt.HiltBaseActivity
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.databinding.StartScreenBinding
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import evrarel.StartScreenFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartScreenActivity : HiltBaseActivity<StartScreenBinding>(6) {
    /**
     * Assigned in initViews just before the click listener is installed. The listener reads its
     * radio buttons and preferenceHelper, so touching this field before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startScreen1Fragment: StartScreenFragment

    override fun initViews() {

        // The ad is requested only when all three checks pass: the welcome flag in AdsConfig, ad
        // consent, and Admob's full-ads mode. Any failing check empties and hides frAds so no
        // blank frame takes space. For example, with the flag on and consent given but
        // isLoadFullAds false, control reaches the branch that hides the frame.
        if (AdsConfig.nativeWelcomeEnabled) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                if (Admob.getInstance().isLoadFullAds()) {
                    // The ad unit id comes from the native_welcome1 string, and the callback is
                    // bound to this activity.
                    Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                        this,
                        getString(R.string.native_welcome1),
                        ScreenNativeCallback(this, 4)
                    )
                } else {
                    binding.frAds.removeAllViews()
                    binding.frAds.visibility = View.GONE
                }
            } else {
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        } else {
            binding.frAds.removeAllViews()
            binding.frAds.visibility = View.GONE
        }

        binding.tvSubTitle.setText(getText(R.string.sub_title_welcome_1))

        binding.tvNext.setText(getText(R.string.next))
        startScreen1Fragment = StartScreenFragment()
        // replace leaves the container holding only this fragment. commit schedules the
        // transaction rather than running it at once, so the fragment's view and radio buttons
        // exist only after it executes.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, startScreen1Fragment)
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .commit()
        // store the currency picked on the first start screen
        binding.btnNext.setOnClickListener {
            // Copied on every click, whichever choice is checked.
            DefaultSetting.preferenceHelper = startScreen1Fragment.preferenceHelper
            // initialIndex is the constant 0, so this block runs on every click.
            if (initialIndex == 0) {
                // If the fragment has no view, each getString call below yields null, and
                // toString() turns that into the text "null", which is then stored as the
                // currency.
                val view1 = startScreen1Fragment.view

                // Choices are tested in order from 1 to 8, and the first checked one wins; for
                // example, rbChoice3 checked stores the INR string. When none is checked, the
                // currency already in DefaultSetting stays unchanged.
                if (startScreen1Fragment.rbChoice1.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.BDT).toString()
                } else if (startScreen1Fragment.rbChoice2.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.USD).toString()
                } else if (startScreen1Fragment.rbChoice3.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.INR).toString()
                } else if (startScreen1Fragment.rbChoice4.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.JPY).toString()
                } else if (startScreen1Fragment.rbChoice5.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.GBP).toString()
                } else if (startScreen1Fragment.rbChoice6.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.EUR).toString()
                } else if (startScreen1Fragment.rbChoice7.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.AED).toString()
                } else if (startScreen1Fragment.rbChoice8.isChecked) {
                    DefaultSetting.currencyCountry = view1?.context?.getString(R.string.HKD).toString()
                } else {
                    DefaultSetting.currencyCountry = DefaultSetting.currencyCountry
                }
            }
            // finish() removes this screen, so pressing back from MainActivity does not return
            // here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    // binds the layout's views, failing on the first missing required id
    override fun createBinding(inflater: LayoutInflater): StartScreenBinding {
        // Inflated without a parent, so the result is the layout root itself; it must be a
        // ConstraintLayout for the cast in the return below.
        val view = inflater.inflate(R.layout.activity_start_screen, null, false)
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // names exactly that view.
        var id = R.id.btnNext
        val btnNext = ViewFinder.findChildView(view, R.id.btnNext) as LinearLayout?
        if (btnNext != null) {
            id = R.id.frAds
            val frAds = ViewFinder.findChildView(view, R.id.frAds) as FrameLayout?
            if (frAds != null) {
                id = R.id.frameLayout
                val frameLayout = ViewFinder.findChildView(view, R.id.frameLayout) as FrameLayout?
                if (frameLayout != null) {
                    id = R.id.layoutHeader
                    // layoutHeader, rl_native and tvTitle are only checked for presence and are
                    // not passed to the binding, but a missing one still fails the bind.
                    if ((ViewFinder.findChildView(view, R.id.layoutHeader) as LinearLayout?) != null) {
                        id = R.id.rl_native
                        if ((ViewFinder.findChildView(view, R.id.rl_native) as RelativeLayout?) != null) {
                            id = R.id.tvNext
                            val tvNext = ViewFinder.findChildView(view, R.id.tvNext) as TextView?
                            if (tvNext != null) {
                                id = R.id.tvSubTitle
                                val tvSubTitle = ViewFinder.findChildView(view, R.id.tvSubTitle) as TextView?
                                if (tvSubTitle != null) {
                                    id = R.id.tvTitle
                                    if ((ViewFinder.findChildView(view, R.id.tvTitle) as TextView?) != null) {
                                        return StartScreenBinding(
                                            view as ConstraintLayout,
                                            btnNext,
                                            frAds,
                                            frameLayout,
                                            tvNext,
                                            tvSubTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val initialIndex = 0
    }
}
