/*
 * Holds only the injected repository; the splash screen runs its currency loader in this view
 * model's scope, with the view model passed in.
 */
package com.zentetec.currency.converter.ui.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AppRepository

@HiltViewModel
class SplashViewModel @Inject constructor(
    val repository: AppRepository
) : ViewModel()
