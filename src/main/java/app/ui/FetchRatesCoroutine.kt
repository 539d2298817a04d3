/*
 * Loads the latest rates for baseCode from the view model's repository and posts them to
 * latestRates, posting NetworkExchangeRates(false) instead when the call throws.
 */
package app.ui

import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.ui.chart.ChartViewModel

suspend fun ChartViewModel.getLatest(baseCode: String) {
    val response = try {
        repository.getLatest(baseCode)
    } catch (e: Exception) {
        NetworkExchangeRates(false)
    }
    latestRates.postValue(response)
}
