/*
 * Single timeline point from the network: a required numeric rate and a required time string.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rate(
    @Json(name = "rate")
    val rate: Double,
    @Json(name = "time")
    val time: String
)
