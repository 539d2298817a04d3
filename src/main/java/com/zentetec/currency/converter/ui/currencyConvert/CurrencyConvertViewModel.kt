/*
 * Keeps the converter screen's state as LiveData: the typed expression and amount strings, the
 * chosen source currency, the currency list and the latest rates. appendDigit and appendOperator
 * edit expression as space-separated tokens, such as "12 + 3". convertRates combines amount,
 * selectedCurrency, currencyList and ratesData into one CurrencyConvert row per listed currency
 * and posts the rows to resultList, so the list and source currency must be set before it produces
 * anything. The init block runs on every construction and reads and writes the static fields of
 * c_2.
 */
package com.zentetec.currency.converter.ui.currencyConvert

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.f_2
import com.zentetec.currency.converter.network.ExchangeRateRepository
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import currency.data.CurrencyConvert
import dagger.hilt.android.lifecycle.HiltViewModel
import app.currency.data.CurrencyEntity
import javax.inject.Inject
import license.LicenseLogger
import app.messaging.NotificationParams
import app.ads.nativead.ExchangeRateFetcher
import app.ads.nativead.RatesUpdateCoroutine
import com.zentetec.currency.converter.data.PreferenceHelper

@HiltViewModel
class CurrencyConvertViewModel @Inject constructor(
    val repository: NotificationParams,
    extraRepository: ExchangeRateRepository,
    val ratesRepository: ExchangeRateRepository
) : ViewModel() {

    @JvmField val dataSource = repository.createCurrencyQuery()

    @JvmField val ratesData = MutableLiveData<NetworkExchangeRates>()
    @JvmField val selectedCurrency = MutableLiveData<CurrencyEntity?>()
    val currencyList = MutableLiveData<List<CurrencyEntity>>()
    val resultList = MutableLiveData<List<CurrencyConvert>>()

    val expression = MutableLiveData("0")
    val amount = MutableLiveData("0")

    init {
        // One-time confirmation of the non-commercial use type
        val confirmState = c_2.e
        val canConfirm: Boolean
        // Confirmation is refused when c_2.e is anything but 1 while c_2.f is already set. In that
        // case the message is logged and no field changes.
        if (confirmState != 1 && c_2.f != null) {
            val message = "You cannot change a previously signed confirmation. ${c_2.h} If you want to modify the confirmed use type, you should identify the previous call and change it."
            LicenseLogger.log(f_2.A(2) + ": " + message)
            canConfirm = false
        } else {
            canConfirm = true
        }
        if (canConfirm) {
            // c_2.g counts attempts. Once it is non-zero, later instances only log, so the writes
            // below happen only while it is 0.
            val firstAttempt = if (c_2.g == 0) {
                true
            } else {
                LicenseLogger.log(f_2.A(1) + ": Only one attempt of use type confirmation can be made. If you want to modify the confirmed use type, you should identify the previous call and change it.")
                false
            }
            if (firstAttempt) {
                c_2.g++
                c_2.f = "Example Studio"
                c_2.e = 2
                c_2.h = "You \"${c_2.f}\" have confirmed the non-commercial use according to the License.geTermsOfAgreement(). Thank you."
            }
        }
    }

    fun appendDigit(digit: String) {
        val currentExpression = expression.value ?: return
        // This is the token after the last space. For "12 + " the split gives "12", "+" and "", so
        // the last token is empty.
        val lastNumber = currentExpression.split(" ").last().trim()

        // A lone zero is replaced rather than extended. "0" plus "5" becomes "5", and "3 + 0" plus
        // "7" becomes "3 + 7". Adding "0", "00" or "000" to it changes nothing.
        val newExpression = if (lastNumber == "0") {
            if (digit == "0" || digit == "00" || digit == "000") {
                return
            } else {
                expression.value?.trim()?.dropLast(1)?.plus(digit)
            }
        } else {
            // Right after an operator the last token is empty, so "00" or "000" adds a single
            // zero: "12 + " becomes "12 + 0".
            if (currentExpression.split(" ").last().isEmpty() && (digit == "00" || digit == "000")) {
                "${currentExpression}0"
            } else {
                "$currentExpression$digit"
            }
        }
        expression.value = newExpression
    }

    /**
     * Operators are stored with a space on each side, so the next digit starts a fresh token for
     * appendDigit.
     */
    fun appendOperator(operator: String) {
        val currentExpression = expression.value?.trim()

        if (currentExpression.isNullOrEmpty()) return

        val lastChar = currentExpression.last()

        // The minus is the Unicode minus sign, not the ASCII hyphen, so only these four exact
        // characters count as a trailing operator.
        val isLastCharAnOperator = lastChar == '+' || lastChar == '×' || lastChar == '÷' || lastChar == '−'
        // A trailing operator is swapped, not doubled. The trimmed "12 +" with "×" becomes "12 ×
        // ".
        val newExpression = if (isLastCharAnOperator) {
            "${currentExpression.dropLast(1)}$operator "
        } else {
            // A dangling decimal point is dropped first, so "12." with "+" gives "12 + ".
            val cleanExpression = if (currentExpression.last() == '.') {
                currentExpression.dropLast(1)
            } else {
                currentExpression
            }
            "$cleanExpression $operator "
        }

        expression.value = newExpression
    }

    fun convertRates(preference: PreferenceHelper) {
        val amount = this.amount.value?.toDouble()
        val fromCurrency = selectedCurrency.value
        val currencies = currencyList.value
        val exchangeRates = ratesData.value

        // Without a currency list or source currency nothing is posted, and resultList keeps its
        // previous rows.
        if (currencies.isNullOrEmpty() || fromCurrency == null) return
        val convertedList = mutableListOf<CurrencyConvert>()
        val rateMap = exchangeRates?.rates
        Log.d("ttn", "rates123 :$rateMap")
        currencies.forEach { toCurrency ->
            val rate = rateMap?.get(toCurrency.currencyCode)
            Log.d("ttn", "rate :$rate")
            // A missing rate or a null amount still yields a row, with result 0.0.
            val result = if (rate.isNullOrEmpty() || amount == null) {
                0.0
            } else amount * rate.toDouble()

            val selectTypeNumber = preference.preferences().getInt("select_type_number", 0)
            val symbols = java.text.DecimalFormatSymbols(java.util.Locale.US)
            // The setting picks the decimal places. 1 rounds to whole units, 2 to 5 keep 1 to 4
            // places, and 0 or any other value keeps 5.
            val format = when (selectTypeNumber) {
                1 -> "#"
                2 -> "#.#"
                3 -> "#.##"
                4 -> "#.###"
                5 -> "#.####"
                else -> "#.#####"
            }

            val formattedResult = java.text.DecimalFormat(format, symbols).format(result)
            val resultDouble = formattedResult.toDouble()

            Log.d("ttn", "result:$resultDouble")

            convertedList.add(
                CurrencyConvert(
                    fromCurrency.currencyCode,
                    toCurrency.currencyCode,
                    fromCurrency.flag,
                    toCurrency.flag,
                    toCurrency.currencyName,
                    if (rate.isNullOrEmpty()) 0.0 else rate.toDouble(),
                    resultDouble
                )
            )
        }

        // postValue lets this be called off the main thread. The rows keep currencyList's order.
        resultList.postValue(convertedList)
    }

    // The latest rates for this base (ExchangeRateFetcher), into ratesData
    suspend fun updateRateCoroutine(code: String) = ExchangeRateFetcher(this, code).fetch()

    // Stored rates (offline) go to ratesData like fetched ones
    fun exchangeRates(rates: NetworkExchangeRates) = RatesUpdateCoroutine(this, rates, null).invokeSuspend(Unit)

    // Delete from the home list: the currency is no longer checked
    suspend fun uncheckCurrency(code: String) = repository.updateCurrency(code, false)

}
