package app.ads.nativead

import android.util.Log
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel
import kotlin.coroutines.cancellation.CancellationException

class ExchangeRateFetcher(
    private val viewModel: CurrencyConvertViewModel,
    private val currencyCode: String
) {
    /**
     * Any exception but a cancellation becomes NetworkExchangeRates(false), so ratesData gets a
     * value even when the request fails.
     */
    suspend fun fetch() {
        // A failed request is published as an unsuccessful result
        val exchangeRates = try {
            viewModel.ratesRepository.getLatest(currencyCode)
        } catch (e: Exception) {
            // A cancelled caller is not a failed request: it ends here, publishing nothing.
            if (e is CancellationException) throw e
            Log.d("ttn", "lỗi ko call api đc")
            Log.d("ttn", e.message.toString())
            NetworkExchangeRates(false)
        }
        Log.d("ttn", "exchangeRates : $exchangeRates")
        viewModel.ratesData.postValue(exchangeRates)
    }
}
