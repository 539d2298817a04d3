package com.zentetec.currency.converter.ui.startScreen

import com.zentetec.currency.converter.data.PreferenceHelper

/**
 * The currency chosen on the start screen. It is the base currency the home screen reads, stored
 * under pref_last_base (USD while none is stored).
 */
object DefaultSetting {
    lateinit var preferenceHelper: PreferenceHelper

    var currencyCountry: String
        get() = preferenceHelper.preferences().getString("pref_last_base", null) ?: "USD"
        set(value) = preferenceHelper.putString("pref_last_base", value)
}
