/*
 * Reads and writes PriceInfo as a JSON object through Moshi, using one double adapter for both
 * amounts and a string adapter for currency. fromJson collects the three values by their index in
 * options and skips any other key. It constructs PriceInfo only after the object ends, so every
 * field is required and none may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceInfo>() {
    /**
     * Indexes 0, 1 and 2 here correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original", "paid", "currency")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "original")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PriceInfo").append(')')
    }

    /**
     * Example: {"original":10.0,"paid":8.5} consumes both amounts and then throws missingProperty
     * for currency, while a "currency": null value throws as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): PriceInfo {
        var original: Double? = null
        var paid: Double? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> original = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
                        "original", reader)
                1 -> paid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid",
                        reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceInfo(
            original = original ?: throw Util.missingProperty("original", "original", reader),
            paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceInfo?) {
        // Null input is rejected; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        doubleAdapter.toJson(writer, value.original)
        writer.name("paid")
        doubleAdapter.toJson(writer, value.paid)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
