/*
 * Holds the picker's currency list as LiveData. This class never writes currencyUnits, so it holds
 * no value until other code sets it.
 */
package com.zentetec.currency.converter.ui.currencyUnit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.currency.data.CurrencyEntity
import javax.inject.Inject
import app.messaging.NotificationParams

@HiltViewModel
class CurrencyUnitViewModel @Inject constructor(val repository: NotificationParams) :
    ViewModel() {

    val currencyUnits = MutableLiveData<List<CurrencyEntity>>()
}
