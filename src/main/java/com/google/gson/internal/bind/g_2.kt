package com.google.gson.internal.bind

import api.ExchangeRateApi
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline

/**
 * The exchange-rate repository; a is the service's Retrofit API.
 */
class g_2(@JvmField val a: ExchangeRateApi) {

    suspend fun getLatest(base: String): NetworkExchangeRates = a.getExchangeRates(base)

    suspend fun getTimeline(base: String, destination: String, from: String, to: String): NetworkTimeline =
        a.getTimeline(base, destination, from, to)
}
