/*
 * Converts Price to and from JSON with Moshi, and all three properties are required. fromJson
 * scans keys in any order into nullable locals. It rejects a null value as soon as it is read and,
 * once the object closes, rejects any key that never appeared. toJson writes the keys in a fixed
 * order without checks.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ktlint-disable */
@StabilityInferred(parameters = 0)
class PriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("original", "discounted", "currency")

    /**
     * A single Double adapter serves both original and discounted; the "original" label passed to
     * Moshi does not limit it to that key.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "original",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Price)"

    /**
     * Unknown keys are skipped and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Price {
        var original: Double? = null
        var discounted: Double? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null, parsing fails here through Util.unexpectedNull,
                // which names the property and the JSON key, without waiting for the end of the
                // object.
                0 -> original =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("original", "original", reader)

                1 -> discounted =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discounted", "discounted", reader)

                2 -> currency =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read. For example,
        // {"original":10.0,"currency":"EUR"} is read fully and then throws missingProperty for
        // discounted.
        return Price(
            original = original ?: throw Util.missingProperty("original", "original", reader),
            discounted = discounted ?: throw Util.missingProperty("discounted", "discounted", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Price?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order original, discounted, currency, no matter the order they
        // were read in.
        writer.beginObject()
        writer.name("original")
        doubleAdapter.toJson(writer, value_.original)
        writer.name("discounted")
        doubleAdapter.toJson(writer, value_.discounted)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
