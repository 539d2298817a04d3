package com.zentetec.currency.converter.ui.chart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.bind.g_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messaging.NotificationParams
import app.ui.FetchRatesCoroutine
import app.ui.FetchTimelineCoroutine
import com.zentetec.currency.converter.data.PreferenceHelper

@HiltViewModel
class ChartViewModel @Inject constructor(
    private val repository: g_2,
    dao: NotificationParams,
    preferenceHelper: PreferenceHelper
) : ViewModel() {

    val database = dao.createCurrencyQuery()

    private val _chartData = MutableLiveData<Any?>()
    private val _isLoading = MutableLiveData<Boolean>()

    private val _errorState = MutableLiveData<String?>()

    fun fetchChartData(
        base: String, destination: String,
        startDate: String, endDate: String
    ) {
        // Runs on viewModelScope's default dispatcher and is cancelled when the ViewModel is
        // cleared. Unlike loadRates, no background dispatcher is given here.
        viewModelScope.launch {
            FetchTimelineCoroutine(base, destination, startDate, endDate)
        }
    }

    fun loadRates(base: String) {
        // The rates fetch runs on AppDispatchers.background and is still cancelled with
        // viewModelScope.
        viewModelScope.launch(AppDispatchers.background) {
            FetchRatesCoroutine(base)
        }
    }
}
