/*
 * Hilt view model for the start screen. It asks the injected NotificationParams to create its
 * currency query when the model is built and holds three untyped LiveData holders, two of them
 * exposed through getters.
 */
package com.zentetec.currency.converter.ui.startScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.messaging.NotificationParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StartScreenViewModel @Inject constructor(@JvmField val repository: NotificationParams) :
    ViewModel() {
    private val firstLiveDataPrivate = MutableLiveData<Any>()
    val firstLiveData: MutableLiveData<Any>
        get() = firstLiveDataPrivate

    private val secondLiveDataPrivate = MutableLiveData<Any>()
    val secondLiveData: MutableLiveData<Any>
        get() = secondLiveDataPrivate

    private val thirdLiveData = MutableLiveData<Any>()

    init {
        // Runs once per instance, so a configuration change that keeps this ViewModel does not
        // repeat the query.
        repository.createCurrencyQuery()
    }

}
