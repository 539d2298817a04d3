package com.zentetec.currency.converter.ui.setting

import app.currency.data.CurrencyEntity

/** One currency of the list the settings screen loads. */
class ItemSetting(val currency: CurrencyEntity)
