/*
 * Applies the currency chosen on the picker screen to the chart fragment: kind 0 updates the base
 * currency and any other kind updates the destination. The chosen code comes back as the
 * CurrencyCode extra. It is matched against the currency list held in chartVM.database to find its
 * flag, and then the header and rates are refreshed.
 */
package app.ui

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zentetec.currency.converter.MainActivity

class CurrencyPickerResultHandler(
    val fragment: ChartFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // A cancelled pick, a missing extra or a null list
                // leaves the selection unchanged.
                if (result.resultCode == RESULT_OK) {
                    val code = result.data?.getStringExtra("CurrencyCode")
                    if (code != null) {
                        val list = fragment.chartVM.database.value
                        if (list != null) {
                            // first throws NoSuchElementException if the returned code is not in
                            // the loaded list, so the picker must only return codes that are
                            // present there.
                            val currency = list.first {
                                it.currencyCode == code
                            }
                            fragment.baseFlag = currency.flag
                            fragment.baseCode = code
                            fragment.updateHeader()
                            (fragment.activity as MainActivity).showLoading()
                            // Rates are loaded for the new base, so tvRate and the chart follow
                            // once the rate callback runs.
                            fragment.chartVM.loadRates(fragment.baseCode)
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == RESULT_OK) {
                    val code = result.data?.getStringExtra("CurrencyCode")
                    if (code != null) {
                        val list = fragment.chartVM.database.value
                        if (list != null) {
                            val currency = list.first {
                                it.currencyCode == code
                            }
                            fragment.destinationFlag = currency.flag
                            fragment.destinationCode = code
                            fragment.updateHeader()
                            (fragment.activity as MainActivity).showLoading()
                            // Even when only the destination changes, rates are reloaded for the
                            // base code, because the displayed rate is read from the base's rate
                            // table by destination code.
                            fragment.chartVM.loadRates(fragment.baseCode)
                        }
                    }
                }
            }
        }
    }
}
