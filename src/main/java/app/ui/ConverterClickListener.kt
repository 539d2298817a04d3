/*
 * Handles clicks on the chart screen's controls, with kind choosing the action: three period
 * buttons, a currency swap, and pickers for the base and destination currencies. Each action
 * writes the fragment's state first and then calls its refresh methods, so updateHeader, loadRates
 * and selectPeriod see the new values.
 */
package app.ui

import android.content.Intent
import android.view.View
import ads.AdsConfig
import app.base.BaseActivity
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class ConverterClickListener(
    val fragment: ChartFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Period kinds call selectPeriod only when the period actually changes, so tapping the
            // active period again does nothing.
            0 -> {
                if (fragment.period != "Week") {
                    fragment.period = "Week"
                    fragment.selectPeriod()
                }
            }
            1 -> {
                if (fragment.period != "Month") {
                    fragment.period = "Month"
                    fragment.selectPeriod()
                }
            }
            2 -> {
                if (fragment.period != "Year") {
                    fragment.period = "Year"
                    fragment.selectPeriod()
                }
            }
            3 -> {
                // Swaps base and destination currencies.
                val code = fragment.baseCode
                fragment.baseCode = fragment.destinationCode
                fragment.destinationCode = code
                val flag = fragment.baseFlag
                fragment.baseFlag = fragment.destinationFlag
                fragment.destinationFlag = flag
                fragment.updateHeader()
                // Rates are reloaded for the new base code, since the old base's rates no longer
                // apply after the swap; the loading indicator is shown once the request has
                // started.
                fragment.chartVM.loadRates(fragment.baseCode)
                (fragment.activity as MainActivity).showLoading()
            }
            4 -> {
                val activity = fragment.requireActivity()
                // The interstitial ad is attempted only when the network is up, ad consent allows
                // requests and AdsConfig.showInterAds is set; if any check fails, the base picker
                // opens at once.
                if (BaseActivity.isNetworkAvailable(activity)
                        && ConsentHelper.getInstance(fragment.requireActivity()).canRequestAds()
                        && AdsConfig.showInterAds
                ) {
                    Admob.getInstance()
                        .loadAndShowInter(
                            fragment.requireActivity(),
                            fragment.getString(R.string.inter_current),
                            true,
                            AdCloseCallback(fragment, 0),
                        )
                } else {
                    val intent = Intent(fragment.requireActivity(), CurrencyUnitActivity::class.java)
                    fragment.baseCurrencyPicker.launch(intent)
                }
            }
            else -> {
                // Every kind other than 0 to 4 opens the destination picker; the extra key set to
                // 2 is the only difference from the base picker launch.
                val intent = Intent(fragment.requireActivity(), CurrencyUnitActivity::class.java)
                intent.putExtra("key", 2)
                fragment.destinationCurrencyPicker.launch(intent)
            }
        }
    }
}
