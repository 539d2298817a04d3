package com.google.gson.internal.bind

import android.content.Context
import api.ExchangeRateApi
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The exchange-rate repository; a is the service's Retrofit API.
 */
class g_2(@JvmField val a: ExchangeRateApi) {

    suspend fun getLatest(base: String): NetworkExchangeRates = a.getExchangeRates(base)

    suspend fun getTimeline(base: String, destination: String, from: String, to: String): NetworkTimeline =
        a.getTimeline(base, destination, from, to)

    companion object {
        /**
         * Talks to the service at R.string.base_url, or at the system property
         * rates.base.url when one is set (the stand-in server's address in a test or a run).
         */
        @JvmStatic
        fun create(context: Context): g_2 {
            val baseUrl = System.getProperty("rates.base.url") ?: context.getString(R.string.base_url)
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
            return g_2(retrofit.create(ExchangeRateApi::class.java))
        }
    }
}
