/*
 * Responds to the convert screen's observed values, with the constructor's action number choosing
 * one of ten handlers. Each handler casts its input to the type it expects and works on the
 * fragment's binding, view model and preference store. The handlers share state through
 * preferences: the exchange-rate handler saves the base code under "pref_base_rate" along with
 * each rate, and the base-currency handler reads that data back when the device is offline. The
 * expression handler turns the keypad text into a number and stores it as the view model's amount.
 * Slow view model work is launched on the IO dispatcher.
 */
package app.ads.nativead

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import sort.CurrencyComparator
import ads.AdsConfig
import app.base.BaseActivity.Companion as ConnectionUtils
import math.ExpressionEvaluator
import app.currency.data.CurrencyEntity
import currency.data.CurrencyConvert
import app.dialog.rate.RateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Observer callbacks of the convert screen; [action] selects which one is handled.
 */
class HomeObserverCallback(
    @JvmField val fragment: CurrencyConvertFragment,
    @JvmField val action: Int,
) : (Any?) -> Unit {

    /**
     * Input must match the branch: a CurrencyConvert for 0 and 1, a CurrencyEntity list for 2 and
     * 3, a CurrencyEntity for 4, NetworkExchangeRates for 5, a String for 6 and 8, a
     * CurrencyConvert list for 7, and a Boolean otherwise; any other type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (action) {
            // Delete the clicked currency from the list
            0 -> {
                val currencyConvert = input as CurrencyConvert

                val convertCode = currencyConvert.convertCode

                // The native ad container is shown again only when the ad helper reports full ads
                // loaded, so it stays hidden when ads are off.
                if (Admob.getInstance().isLoadFullAds()) {
                    fragment.binding.frNativeAds.visibility = View.VISIBLE

                }
                val viewModel = fragment.viewModel
                // viewModelScope ties the unchecking to the view model's lifetime, and the IO
                // dispatcher keeps it off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.uncheckCurrency(convertCode)
                }
            }

            // Edit the clicked currency
            1 -> {
                val currencyConvert = input as CurrencyConvert
                // The result is null when dataSource has no value yet; otherwise it is the entry
                // whose code equals the clicked row's code.
                val selectedCurrency: CurrencyEntity? =
                    (fragment.viewModel.dataSource.value as List<CurrencyEntity>?)?.first {
                        it.currencyCode == currencyConvert.convertCode
                    }
                fragment.currencyClicked = selectedCurrency

                if (Admob.getInstance().isLoadFullAds()) {
                    fragment.binding.frNativeAds.visibility = View.VISIBLE
                }
                // The interstitial is tried only when the network is up, consent allows ad
                // requests and the edit interstitial is enabled; if any of these fails, the list
                // screen opens at once.
                if (ConnectionUtils.isNetworkAvailable(fragment.requireActivity()) && ConsentHelper.getInstance(
                        fragment.requireActivity()
                    ).canRequestAds() && AdsConfig.interEditEnabled
                ) {
                    Admob.getInstance().loadAndShowInter(
                        fragment.requireActivity(), fragment.getString(R.string.inter_edit),
                        true, AdLoadCallback(fragment, 0))
                } else {
                    val intent = Intent(
                        fragment.requireActivity(), ListCurrencyActivity::class.java
                    )
                    fragment.thirdResultLauncher.launch(intent)
                }
            }

            // Currency list loaded: set the base currency and the checked currencies
            2 -> {
                val list = input as List<CurrencyEntity>
                if (list.isNotEmpty()) {
                    // "USD" is the base when no base has been saved yet.
                    val lastBase: String = fragment.preferenceHelper.preferences.getString("pref_last_base", null)
                        ?: "USD"

                    // The base is left out of the rows, because the base-currency handler shows it
                    // in the header instead.
                    val filteredList = list.filter { it.checked && it.currencyCode != lastBase }
                    val baseCurrencyEntity = list.first { it.currencyCode == lastBase }
                    fragment.viewModel.selectedCurrency.postValue(baseCurrencyEntity)
                    // When no other currency is checked, the adapter is cleared directly and
                    // nothing is posted to currencyList, so old rows do not remain.
                    if (filteredList.isNullOrEmpty()) {
                        fragment.adapter.submitList(null)
                    } else {
                        val sortedList = filteredList.sortedWith(CurrencyComparator(11))
                        fragment.viewModel.currencyList.postValue(sortedList)
                    }
                }
            }

            // Recalculate the converted values
            3 -> {
                val networkExchangeRates = input as List<CurrencyEntity>
                // The input list is not read; the recalculation works only from the view model's
                // state and the preferences.
                fragment.viewModel.convertRates(fragment.preferenceHelper)
            }

            // Base currency changed
            4 -> {
                val baseCurrencyEntity = input as CurrencyEntity
                fragment.binding.tvBaseCurrencyCode.text =
                    baseCurrencyEntity.currencyCode
                fragment.binding.tvBaseCurrencyName.text =
                    baseCurrencyEntity.currencyName
                val flag = baseCurrencyEntity.flag
                // A flag name is looked up as a drawable resource of that name, and an empty name
                // uses the unknown-flag placeholder.
                val flagRes = if (flag != "") {
                    fragment.resources.getIdentifier(
                        flag, "drawable", fragment.requireActivity().packageName
                    )
                } else {
                    R.drawable.flag_unknown
                }
                fragment.binding.imgBaseFlag.setImageResource(flagRes)

                val currencyListLive =
                    fragment.viewModel.dataSource.value as List<CurrencyEntity>?
                val lastBase = baseCurrencyEntity.currencyCode
                // The rows are rebuilt with the same checked-and-not-base filter as the list
                // handler, but against the new base, so the new base drops out of the list at
                // once.
                if (!currencyListLive.isNullOrEmpty()) {
                    val filteredList =
                        currencyListLive.filter { it.checked && it.currencyCode != lastBase };
                    val sortedList =
                        filteredList.sortedWith(CurrencyComparator(10))

                    fragment.viewModel.currencyList.postValue(sortedList)
                }
                // The loading indicator is shown on both paths; the exchange-rate handler hides it
                // once rates arrive.
                if (ConnectionUtils.isNetworkAvailable(fragment.requireActivity())) {
                    Log.d("ttn", "nhay vao đây")
                    Log.d("ttn", "it.currencyCode :$lastBase")
                    (fragment.activity as MainActivity).showLoading()
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.updateRateCoroutine(lastBase)
                    }
                } else {
                    (fragment.activity as MainActivity).showLoading()
                    // This value is the base code that the exchange-rate handler saved the last
                    // time it got a successful result.
                    val tmp = fragment.preferenceHelper.preferences
                        .getString("pref_base_rate", null)

                    // Offline: use the rates stored for the saved base currency
                    val rates = if (lastBase == tmp) {
                        // Every stored preference is passed on as a string rate. For example, if
                        // "EUR" was the saved base and EUR is chosen again offline, all stored
                        // entries become the rate map; any other base gets null rates.
                        val prefs = fragment.preferenceHelper.preferences.all.toMap()
                        val rateMap = HashMap<String, String>()
                        for ((key, value) in prefs) {
                            rateMap[key] = value.toString()
                        }
                        NetworkExchangeRates(false, tmp, rateMap)
                    } else {
                        NetworkExchangeRates(false, tmp, null)
                    }
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.exchangeRates(rates)
                    }
                }
            }

            // Exchange rates received
            5 -> {
                // Recalculation runs for every result; only successful results are also
                // persisted.
                val networkExchangeRates = input as NetworkExchangeRates
                Log.d("ttn", " viewModel.exchangeRates.observe")
                fragment.viewModel.convertRates(fragment.preferenceHelper)
                if (networkExchangeRates.success) {
                    // A null base is saved as an empty string, so the offline check in the
                    // base-currency handler cannot match it against a real currency code.
                    fragment.preferenceHelper.preferences.edit()
                        .putString("pref_base_rate", networkExchangeRates.base ?: "").apply()
                    // Each rate is written with its own edit and apply, under its own key.
                    networkExchangeRates.rates?.forEach { (key, value) ->
                        fragment.preferenceHelper.preferences
                            .edit()
                            .putString(key, value)
                            .apply()
                    }
                }
                (fragment.activity as MainActivity).hideLoading()
            }

            // Amount changed
            6 -> {
                val quantityCalculation = input as String
                fragment.viewModel.convertRates(fragment.preferenceHelper)
            }

            // Show the converted currencies
            7 -> {
                val convertedList = input as List<CurrencyConvert>
                Log.d("ttn", "it$convertedList")
                fragment.adapter.submitList(convertedList)
            }

            // Expression changed: show it and evaluate the amount
            8 -> {
                val it = input as String
                Log.d("ttnn", "it : $it")
                // A lone "0" shows as an empty field with the hint "000" rather than the digit.
                if (it.trim() == "0") {
                    fragment.binding.tvConvertNumber.hint = "000"
                    fragment.binding.tvConvertNumber.setText("")
                } else fragment.binding.tvConvertNumber.setText(it)
                if (it.trim() != "") {
                    val viewModel = fragment.viewModel
                    // Spaces are removed and the display symbols become the evaluator's ASCII
                    // operators. For example, "12 × 3 −" becomes "12*3-" and then "12*3-0" after
                    // the step below.
                    var expression = it.replace(" ", "").replace("−", "-")
                        .replace("×", "*").replace("÷", "/")
                    // Complete a trailing operator so that the expression can be evaluated
                    when (expression.trim().last()) {
                        '*', '/' -> expression += "1"
                        '+', '-', '.' -> expression += "0"
                        else -> {}
                    }
                    // A NaN result stays "0", which the length check below passes over, so the
                    // amount keeps its last value while the expression has none (as in "12 ÷ 0").
                    var result = "0"
                    val value = ExpressionEvaluator(expression).evaluate()
                    if (!value.isNaN()) {
                        // toPlainString avoids exponent notation, so a result of 1.0E10 becomes
                        // "10000000000".
                        result = BigDecimal(value.toString()).toPlainString()
                    }
                    val amount = result.trim()
                    // Results of one or two characters (only that "0") leave amount unchanged.
                    if (amount.length > 2) {
                        // Drop a trailing ".0"
                        viewModel.amount.value =
                            if (amount[amount.length - 1] == '0' && amount[amount.length - 2] == '.') {
                                // For example, "10.0" becomes "10", while "2.5" and "0.05" stay as
                                // they are.
                                amount.dropLast(2)
                            } else {
                                amount
                            }
                    }
                }
            }

            // Offer the rate dialog after some conversions
            else -> {
                // The Boolean is not read; only the stored flag and click count decide whether the
                // dialog is shown.
                val aBoolean = input as Boolean
                // The dialog is offered only while "rate" is not true and the click count, which
                // defaults to 1, is exactly 2, 5 or 8.
                if (!fragment.preferenceHelper.preferences.getBoolean("rate", false)) if (fragment.preferenceHelper.preferences
                        .getInt("count_click_ok", 1) == 2 || fragment.preferenceHelper.preferences
                        .getInt("count_click_ok", 1) == 5 || fragment.preferenceHelper.preferences
                        .getInt("count_click_ok", 1) == 8
                ) {
                    // The native ad container is hidden so that it does not show behind the
                    // dialog.
                    fragment.binding.frNativeAds.visibility = View.GONE
                    val rateDialog = RateDialog(fragment.requireActivity())
                    fragment.preferenceHelper.logEvent("switch")
                    rateDialog.onClickRateListener = object : RateDialog.OnClickRateListener {
                        override fun onCancel() {
                            rateDialog.dismiss()
                        }

                        override fun onSubmit(clickRate: Boolean) {
                            // A submit is logged as "rate" when clickRate is true and as "fail"
                            // otherwise, and the dialog closes in both cases.
                            if (!clickRate) fragment.preferenceHelper.logEvent(
                                "fail"
                            )
                            else fragment.preferenceHelper.logEvent("rate")
                            rateDialog.dismiss()
                        }
                    }
                    // show() throws BadTokenException when the activity's window is no longer
                    // valid, so the dialog is skipped there instead of crashing.
                    try {
                        rateDialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
