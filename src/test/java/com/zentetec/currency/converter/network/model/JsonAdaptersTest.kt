/*
 * Checks how Moshi reads the network models: a latest-rates answer without success is refused, a
 * timeline's rates array becomes Rate values in the same order, and a Rate without its time is
 * refused.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

// Good and refused latest-rate answers are read in api.ExchangeRateServiceTest
class JsonAdaptersTest {
    /**
     * No adapters or factories are added, so each model must be readable with this plain builder.
     */
    private val moshi = Moshi.Builder().build()

    @Test(expected = JsonDataException::class)
    fun missingSuccessFails() {
        moshi.adapter(NetworkExchangeRates::class.java).fromJson("""{"base":"USD"}""")
    }

    @Test fun timelineParsesRates() {
        val timeline = moshi.adapter(NetworkTimeline::class.java)
            .fromJson("""{"success":true,"rates":[{"rate":1.5,"time":"2026-12-01"},{"rate":1.6,"time":"2026-12-02"}]}""")!!
        // The list comparison needs Rate to compare by rate and time.
        assertEquals(listOf(Rate(1.5, "2026-12-01"), Rate(1.6, "2026-12-02")), timeline.rates)
    }

    @Test(expected = JsonDataException::class)
    fun rateWithoutTimeFails() {
        moshi.adapter(Rate::class.java).fromJson("""{"rate":1.5}""")
    }
}
