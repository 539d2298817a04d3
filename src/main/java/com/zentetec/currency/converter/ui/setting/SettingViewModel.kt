/*
 * loadCurrency wraps each currency from the repository in an ItemSetting and posts the list to
 * settingLiveData; postValue lets it run off the main thread.
 */
package com.zentetec.currency.converter.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AppRepository

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val repository: AppRepository
) : ViewModel() {
    val settingLiveData: MutableLiveData<MutableList<ItemSetting>> = MutableLiveData()
    var items: List<ItemSetting>? = null

    suspend fun loadCurrency() {
        settingLiveData.postValue(repository.loadCurrency().map { ItemSetting(it) }.toMutableList())
    }
}
