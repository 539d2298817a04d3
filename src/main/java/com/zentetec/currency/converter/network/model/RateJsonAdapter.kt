/*
 * Reads and writes Rate JSON through Moshi, with a double adapter for rate and a string adapter
 * for time. Both properties are required and have no defaults. So fromJson needs no bit mask or
 * reflection and calls the primary constructor once the object is closed.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rate>() {
    /**
     * Key order sets the selectName indexes: 0 for rate, 1 for time, and -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rate", "time")

private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "rate")

private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "time")

/**
 * Capacity 26 equals the length of GeneratedJsonAdapter(Rate).
 */
override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("Rate").append(')')
    }

override fun fromJson(reader: JsonReader): Rate {
        // Kept nullable so that a key never seen can be told apart from one that was read.
        var rate: Double? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails after the loop with missingProperty.
                0 -> {
                    // rate.
                    rate = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rate", "rate", reader)
                }
                1 -> {
                    // time.
                    time = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("time", "time", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Rate(
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

override fun toJson(writer: JsonWriter, value_: Rate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        doubleAdapter.toJson(writer, value_.rate)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
