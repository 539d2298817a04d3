/*
 * Reads and writes NetworkTimeline JSON through Moshi, passing success to a boolean adapter and
 * rates to a list-of-Rate adapter, which relies on the adapter Moshi supplies for Rate. fromJson
 * records in a bit mask whether rates appeared. If it did, fromJson uses the primary constructor;
 * otherwise it uses the reflected, cached defaults constructor so that rates takes its declared
 * default. toJson writes both names in a fixed order.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class NetworkTimelineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTimeline>() {
    /**
     * Index 0 is success and 1 is rates; selectName returns -1 for any other key, which is then
     * skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "rates")

private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

private val listAdapter: JsonAdapter<List<Rate>?> = moshi.adapter<List<Rate>?>(Types.newParameterizedType(List::class.java, Rate::class.java), emptySet(), "rates")

/**
 * Filled lazily on the first response that lacks rates; concurrent first calls only repeat the
 * lookup.
 */
@Volatile
private var constructorRef: Constructor<NetworkTimeline>? = null

/**
 * Capacity 37 matches GeneratedJsonAdapter(NetworkTimeline) exactly.
 */
override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("NetworkTimeline").append(')')
    }

override fun fromJson(reader: JsonReader): NetworkTimeline {
        var _mask0 = -1
        reader.beginObject()
        var success: Boolean? = null
        var rates: List<Rate>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success.
                    success = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("success", "success", reader)
                }
                1 -> {
                    // rates.
                    rates = listAdapter.fromJson(reader)
                    // Clearing bit 0x2 marks rates as supplied even when its JSON value is null:
                    // -1 becomes 0xFFFFFFFD, the value tested after the loop.
                    _mask0 = _mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The optional property was read: no default needed, use the primary constructor.
        if (_mask0 == 0xFFFFFFFD.toInt()) {
            return NetworkTimeline(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                rates = rates
            )
        } else {
            // Without rates the mask stays -1, so the set 0x2 bit makes the constructor apply the
            // default null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkTimeline> =
                constructorRef ?:
                            NetworkTimeline::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructor.newInstance(
                /* success = */
                 success ?: throw Util.missingProperty("success", "success", reader),
                /* rates = */
                 rates,
                /* mask = */
                 _mask0,
                /* DefaultConstructorMarker = */
                 null
            )
        }
    }

override fun toJson(writer: JsonWriter, value_: NetworkTimeline?) {
        // Nulls are rejected here; callers that need them must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("rates")
        listAdapter.toJson(writer, value_.rates)
        writer.endObject()
    }
}
