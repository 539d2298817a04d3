/*
 * Holds state for the rate-history chart screen. fetchChartData and loadRates each start a
 * coroutine in viewModelScope that calls the imported fetchTimeline or getLatest with the given
 * codes and dates, so both are cancelled when the view model is cleared. timeLines and latestRates
 * are public LiveData holders that the screen can observe, but the shown code never writes to them
 * itself.
 */
package com.zentetec.currency.converter.ui.chart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentetec.currency.converter.network.ExchangeRateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messaging.NotificationParams
import app.ui.getLatest
import app.ui.fetchTimeline
import com.zentetec.currency.converter.data.PreferenceHelper
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline

@HiltViewModel
class ChartViewModel @Inject constructor(
    val repository: ExchangeRateRepository,
    dao: NotificationParams,
    preferenceHelper: PreferenceHelper
) : ViewModel() {

    val database = dao.createCurrencyQuery()

    val timeLines = MutableLiveData<NetworkTimeline>()
    private val _isLoading = MutableLiveData<Boolean>()

    val latestRates = MutableLiveData<NetworkExchangeRates>()

    fun fetchChartData(
        base: String, destination: String,
        startDate: String, endDate: String
    ) {
        viewModelScope.launch {
            // This runs on viewModelScope's default main dispatcher, unlike loadRates, which moves
            // its fetch to Dispatchers.IO.
            fetchTimeline(base, destination, startDate, endDate)
        }
    }

    fun loadRates(base: String) {
        // The rates fetch runs on Dispatchers.IO and is still cancelled with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            getLatest(base)
        }
    }
}
