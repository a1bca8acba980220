/*
 * Converts CommodityOrderPrice to and from a JSON object with the keys original, paid and
 * currency. When reading, it matches each key against a prebuilt options table and decodes the
 * value with a delegate adapter taken from the Moshi instance. It builds the object only after the
 * closing brace, so all three keys must have appeared. When writing, it emits the same three keys
 * in a fixed order.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommodityOrderPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommodityOrderPrice>() {
    /**
     * The order here sets the indices that selectName returns: 0 is original, 1 is paid and 2 is
     * currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "original",
        "paid",
        "currency"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "original"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )

    override fun fromJson(reader: JsonReader): CommodityOrderPrice {
        reader.beginObject()
        var original: Double? = null
        var paid: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here at once, unlike an absent key, which
                // fails only after the object ends.
                0 -> original = doubleAdapter.fromJson(reader) as Double? ?: throw Util.unexpectedNull(
                "original",
                "original",
                reader
            )
                1 -> paid = doubleAdapter.fromJson(reader) as Double? ?: throw Util.unexpectedNull(
                "paid",
                "paid",
                reader
            )
                2 -> currency = stringAdapter.fromJson(reader) as String? ?: throw Util.unexpectedNull(
                "currency",
                "currency",
                reader
            )
            }
        }
        reader.endObject()
        // For example, {"original":10.0,"paid":8.5,"currency":"USD","x":1} yields (10.0, 8.5,
        // "USD"). Dropping "paid" throws missingProperty for paid.
        return CommodityOrderPrice(
            original = original ?: throw Util.missingProperty("original", "original", reader),
            paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    /**
     * A null value is rejected. Callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CommodityOrderPrice?) {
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

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CommodityOrderPrice")
        sb.append(')')
        return sb.toString()
    }
}
