/*
 * Converts between an Exchange value and a JSON object with "currency" and "conversion" keys.
 * fromJson matches each key against the options table, reads it with the adapter for its type, and
 * builds the Exchange only after the whole object is consumed. toJson writes both keys in a fixed
 * order. Both fields are required, so a null value or a missing key ends in an exception.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ExchangeJsonAdapter(moshi: Moshi) : JsonAdapter<Exchange>() {

    /**
     * selectName returns the position in this list, "currency" as 0 and "conversion" as 1, so the
     * when branches below must stay in step with this order.
     */
    private val options = JsonReader.Options.of(
        "currency",
        "conversion"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "currency"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "conversion"
    )

    override fun fromJson(reader: JsonReader): Exchange {
        var currency: String? = null
        var conversion: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    conversion = doubleAdapter.fromJson(reader)
                    if (conversion == null) {
                        throw Util.unexpectedNull("conversion", "conversion", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its value, nested objects or arrays included, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so the reader is already past the
        // object when the error is raised.
        return Exchange(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            conversion = conversion ?: throw Util.missingProperty(
                "conversion", "conversion",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Exchange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("conversion")
        doubleAdapter.toJson(writer, value.conversion)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length of the result: 21 characters of prefix, 8 for Exchange
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Exchange").append(')')
    }
}
