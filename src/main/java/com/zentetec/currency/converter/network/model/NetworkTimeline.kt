package com.zentetec.currency.converter.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only success is required; rates becomes null when absent.
 */
@JsonClass(generateAdapter = true)
data class NetworkTimeline(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "rates")
    val rates: List<Rate>? = null

)
