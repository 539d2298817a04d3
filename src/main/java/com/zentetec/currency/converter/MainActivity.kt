/*
 * Hosts a three-tab bottom bar for home, chart and settings, swapping one fragment at a time into
 * frameLayout. switchTab picks a fragment from a tab key, hands it to showFragmentWithAd and
 * recolors the bar. Before a swap, showFragmentWithAd may route through an interstitial ad. Back
 * presses read a stored exit count and a rate flag to choose between a rate dialog and an exit
 * dialog. initViews requests ad consent, puts the home tab up directly and attaches click
 * listeners with indexes 0, 1 and 2.
 */
package com.zentetec.currency.converter

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentTransaction
import app.ads.nativead.CurrencyConvertFragment
import app.base.BaseFragment
import app.hilt.AdsHolder
import app.hilt.DismissListener
import app.hilt.FragmentAdCallback
import app.hilt.HiltBaseActivity
import app.hilt.NavClickListener
import app.hilt.ProviderHolder
import app.review.fragment.SettingsFragment
import app.ui.ChartFragment
import com.bumptech.glide.manager.e_2
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import ads.AdsConfig
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import app.dialog.exit.ExitDialog
import javax.inject.Inject
import com.zentetec.currency.converter.data.PreferenceHelper
import app.dialog.rate.RateDialog
import com.google.android.play.core.review.ReviewInfo

@AndroidEntryPoint
class MainActivity :
    HiltBaseActivity<ActivityMainBinding>(0) {
    /**
     * DEFAULT_INDEX is the index the home item passes to its click listener.
     */
    companion object Tabs {
        const val DEFAULT_INDEX = 0

    }

    lateinit var reviewInfo: ReviewInfo

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var reviewManager: ReviewManager
    /**
     * Set in initViews, and replaced by a new instance each time the home tab is selected again.
     */
    private lateinit var currencyConvertFragment: CurrencyConvertFragment

    /**
     * Starts empty, so the first switchTab call with any known key goes ahead. initViews sets it
     * to "itemHome".
     */
    private var currentTab: String = ""


    fun showLoading() {
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.layoutLoading.root.visibility = View.GONE
    }


    fun switchTab(newTab: String) {
        // Selecting the tab that is already current does nothing. For example,
        // switchTab("itemChart") from "itemHome" builds a new ChartFragment, records the tab,
        // shows it and highlights chart.
        if (newTab != currentTab) {
            val newFragment = when (newTab) {
                "itemHome" -> CurrencyConvertFragment().also {
                    currencyConvertFragment = it
                }

                "itemChart" -> ChartFragment()
                "itemSetting" -> SettingsFragment()
                else -> null
            }

            if (newFragment != null) {
                currentTab = newTab
                showFragmentWithAd(newFragment)
            }
            // Runs even for an unknown key. That key matches no branch, so every tab ends up
            // unselected while currentTab keeps its old value.
            updateTabColors(newTab)
        }
    }


    /**
     * getColor(int) on a Context needs API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun updateTabColors(selectedTab: String) {
        // Every icon and label is reset first, so exactly one tab is highlighted afterwards, or
        // none if the key is unknown.
        binding.icHome.setColorFilter(getColor(R.color.item_unselected))
        binding.icChart.setColorFilter(getColor(R.color.item_unselected))
        binding.icSetting.setColorFilter(getColor(R.color.item_unselected))

        binding.tvHome.setTextColor(getColor(R.color.item_unselected))
        binding.tvChart.setTextColor(getColor(R.color.item_unselected))
        binding.tvSetting.setTextColor(getColor(R.color.item_unselected))

        when (selectedTab) {
            "itemHome" -> {
                binding.icHome.setColorFilter(getColor(R.color.color_3C5489))
                binding.tvHome.setTextColor(getColor(R.color.color_3C5489))
            }

            "itemChart" -> {
                binding.icChart.setColorFilter(getColor(R.color.color_3C5489))
                binding.tvChart.setTextColor(getColor(R.color.color_3C5489))
            }

            "itemSetting" -> {
                binding.icSetting.setColorFilter(getColor(R.color.color_3C5489))
                binding.tvSetting.setTextColor(getColor(R.color.color_3C5489))
            }
        }
    }

    fun showFragmentWithAd(fragment: BaseFragment<*>) {
        // The interstitial path is taken only when tab interstitials are enabled, consent allows
        // ad requests and full ads are loading. The fragment goes to the ad callback instead of
        // being committed here.
        if (AdsConfig.interTabEnabled && ConsentHelper.getInstance(this)
                .canRequestAds() && Admob.getInstance().isLoadFullAds
        ) {
            Admob.getInstance().loadAndShowInter(
                this, getString(R.string.inter_tab), true,
                FragmentAdCallback(this, fragment)
            )
        } else {
            // commitAllowingStateLoss lets the swap go through after the state has been saved, at
            // the risk of losing the swap if the activity is recreated.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // The count defaults to 1 when nothing is stored. With rate false, count 3 shows
        // RateDialog and count 2 shows ExitDialog; a stored true for rate always leads to
        // ExitDialog.
        val countExit = preferenceHelper.preferences.getInt("count_exit", 1)
        Log.d("ttn", countExit.toString())
        if (!preferenceHelper.preferences.getBoolean("rate", false) &&
            (countExit == 1 || countExit == 3 || countExit == 5)
        ) {

            // Hides the shared native ad container while the dialog is up. The safe call skips
            // this when no container exists.
            CurrencyConvertFragment.nativeAdContainer?.visibility = View.GONE
            RateDialog(this).apply {
                preferenceHelper.getBoolean("switch")
                setListener(ProviderHolder(this@MainActivity, this, 0))
                // show() can throw BadTokenException when the window token is no longer valid. It
                // is printed here rather than crashing the back press.
                try {
                    setOnDismissListener(DismissListener(1))
                    show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
            }

        } else {

            ExitDialog(this).apply {
                setListener(AdsHolder(this, this@MainActivity))
                // Here the container is hidden only when it exists and full ads are loading.
                if (CurrencyConvertFragment.nativeAdContainer != null && Admob.getInstance().isLoadFullAds) {
                    CurrencyConvertFragment.nativeAdContainer!!.visibility = View.GONE
                }
                setOnDismissListener(DismissListener(0))
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("namchan", "onResume: ")
        // The flag is cleared so that the hideSystemBars call runs once per return from a stop,
        // not on every resume.
        if (wasStopped) {
            wasStopped = false
            e_2.hideSystemBars(this)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initViews() {
        val consentHelper = ConsentHelper.getInstance(this)

        // If ads cannot currently be loaded and shown, consent is reset before it is obtained
        // again, so the user is asked afresh.
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset()
        }
        consentHelper.obtainConsentAndShow(this, ConsentNativeAdTask(this, 12))

        currencyConvertFragment = CurrencyConvertFragment()
        // The home fragment is committed directly, skipping the interstitial path. Setting
        // currentTab here makes a later tap on home a no-op.
        currentTab = "itemHome"
        updateTabColors("itemHome")
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, currencyConvertFragment)
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .commitAllowingStateLoss()


        if (preferenceHelper.getBoolean("switch") == false) {
            // This assignment replaces every other system UI flag with the light-status-bar flag
            // alone.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Home, chart and settings pass the indexes 0, 1 and 2 to their listeners.
        binding.itemHome.setOnClickListener(
            NavClickListener(
                this,
                Tabs.DEFAULT_INDEX
            )
        )
        binding.itemChart.setOnClickListener(
            NavClickListener(
                this,
                1
            )
        )
        binding.itemSettings.setOnClickListener(
            NavClickListener(
                this,
                2
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

}
