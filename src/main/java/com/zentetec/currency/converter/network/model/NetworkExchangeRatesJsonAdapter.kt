/*
 * Reads and writes NetworkExchangeRates JSON through Moshi, passing each field to a boolean,
 * string or string-map adapter fetched once from the Moshi instance at construction. fromJson
 * walks the object key by key and records in a bit mask which optional fields appeared. It then
 * builds the value through the primary constructor, or through Kotlin's synthetic defaults
 * constructor, found by reflection and cached, when a field is absent. toJson writes all three
 * names in a fixed order.
 */
package com.zentetec.currency.converter.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class NetworkExchangeRatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkExchangeRates>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for success, 1 for base, 2 for rates,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "base", "rates")

private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "base")

private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "rates")

/**
 * Cached defaults constructor; if two threads race, both look up and store the same constructor,
 * so the only cost is repeated work.
 */
@Volatile
private var constructorRef: Constructor<NetworkExchangeRates>? = null

/**
 * Capacity 42 is the exact length of GeneratedJsonAdapter(NetworkExchangeRates).
 */
override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("NetworkExchangeRates").append(')')
    }

override fun fromJson(reader: JsonReader): NetworkExchangeRates {
        // All bits start set; a set bit tells the defaults constructor to use the declared default
        // for that parameter, bit 0x2 for base and 0x4 for rates.
        var _mask0 = -1
        reader.beginObject()
        var success: Boolean? = null
        var base: String? = null
        var rates: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success.
                    success = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("success", "success", reader)
                }
                1 -> {
                    // base.
                    base = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x2.inv()
                }
                2 -> {
                    // rates.
                    rates = mapAdapter.fromJson(reader)
                    // Example: with both keys present, -1 with 0x2 and 0x4 cleared is 0xFFFFFFF9;
                    // with only base present the mask stays 0xFFFFFFFD, so rates takes its
                    // default.
                    _mask0 = _mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional properties were read: no defaults needed, use the primary constructor.
        if (_mask0 == 0xFFFFFFF9.toInt()) {
            return NetworkExchangeRates(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                base = base,
                rates = rates
            )
        } else {
            // Reached when base or rates never appeared; success is still required and throws if
            // absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkExchangeRates> =
                constructorRef ?:
                            NetworkExchangeRates::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructor.newInstance(
                /* success = */
                 success ?: throw Util.missingProperty("success", "success", reader),
                /* base = */
                 base,
                /* rates = */
                 rates,
                /* mask = */
                 _mask0,
                /* DefaultConstructorMarker = */
                 null
            )
        }
    }

override fun toJson(writer: JsonWriter, value_: NetworkExchangeRates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("base")
        stringAdapter.toJson(writer, value_.base)
        writer.name("rates")
        mapAdapter.toJson(writer, value_.rates)
        writer.endObject()
    }
}
