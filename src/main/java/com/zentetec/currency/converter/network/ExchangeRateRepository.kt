/*
 * Passes rate requests straight to the Retrofit API, one base currency for getLatest and a base
 * and destination pair between from and to for getTimeline. Each suspends until its call returns,
 * and failures reach the caller unchanged.
 */
package com.zentetec.currency.converter.network

import api.ExchangeRateApi
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline

/**
 * The exchange-rate repository; api is the service's Retrofit API.
 */
class ExchangeRateRepository(@JvmField val api: ExchangeRateApi) {

    suspend fun getLatest(base: String): NetworkExchangeRates = api.getExchangeRates(base)

    suspend fun getTimeline(base: String, destination: String, from: String, to: String): NetworkTimeline =
        api.getTimeline(base, destination, from, to)
}
