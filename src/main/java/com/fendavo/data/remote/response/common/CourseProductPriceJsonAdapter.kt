/*
 * Converts CourseProductPrice to and from a JSON object with keys original, discounted, redeem and
 * currency, using Moshi. The three prices share one double adapter, and currency has its own
 * string adapter. Writing emits the four keys in a fixed order. Reading accepts any order and
 * skips other keys. It demands all four keys with non-null values, so an object holding only
 * original, discounted and currency fails on the missing redeem.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * The generated JSON adapter for [com.fendavo.data.remote.response.common.CourseProductPrice].
 *
 * @param[moshi] the [Moshi] instance used to create an adapter.
 */
class CourseProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CourseProductPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "original", "discounted", "redeem", "currency")

    /**
     * Reused for original, discounted and redeem. The values are kept in nullable Double locals,
     * so a key that was never read can be told apart from a real 0.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "original")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(${"CourseProductPrice"})"

    override fun toJson(writer: JsonWriter, value: CourseProductPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        doubleAdapter.toJson(writer, value.original)
        writer.name("discounted")
        doubleAdapter.toJson(writer, value.discounted)
        writer.name("redeem")
        doubleAdapter.toJson(writer, value.redeem)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CourseProductPrice {
        reader.beginObject()
        var original: Double? = null
        var discounted: Double? = null
        var redeem: Double? = null
        var currency: String? = null

        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of options; -1 is any other key.
            when (reader.selectName(options)) {
                0 -> {
                    original = doubleAdapter.fromJson(reader)
                    if (original == null) {
                        throw Util.unexpectedNull("original", "original", reader)
                    }
                }
                1 -> {
                    discounted = doubleAdapter.fromJson(reader)
                    if (discounted == null) {
                        throw Util.unexpectedNull("discounted", "discounted", reader)
                    }
                }
                2 -> {
                    redeem = doubleAdapter.fromJson(reader)
                    if (redeem == null) {
                        throw Util.unexpectedNull("redeem", "redeem", reader)
                    }
                }
                3 -> {
                    currency = currencyAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    // This also holds when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // local. Only keys that were never seen reach missingProperty.
        return CourseProductPrice(
            original = original ?: throw Util.missingProperty("original", "original", reader),
            discounted = discounted ?: throw Util.missingProperty("discounted", "discounted", reader),
            redeem = redeem ?: throw Util.missingProperty("redeem", "redeem", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }
}
