/*
 * Holds the injected repository and the currency list LiveData that the list screen observes; the
 * view model itself posts nothing to that LiveData.
 */
package com.zentetec.currency.converter.ui.listCurrency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.currency.data.CurrencyEntity
import javax.inject.Inject
import repository.AppRepository

@HiltViewModel
class ListCurrencyViewModel @Inject constructor(
    val repository: AppRepository
) : ViewModel() {

    val currencyLiveData: MutableLiveData<MutableList<CurrencyEntity>> = MutableLiveData()
}
