/*
 * Moshi-mapped exchange-rate response: success is required, while base and the code-to-rate string
 * map default to null when absent.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkExchangeRates(
    @Json(name = "success")
    val success: Boolean,

    @Json(name = "base")
    val base: String? = null,

    @Json(name = "rates")
    val rates: Map<String,String>? = null

)
