/*
 * Converts Product to and from JSON with Moshi, mapping the JSON key _id to the id property.
 * fromJson scans keys in any order into locals and fails on a null _id or resId as soon as it is
 * read. It fails on a missing one once the object closes, while price may be absent. toJson writes
 * _id, resId and price in that order and hands the nested price to the Price adapter that Moshi
 * supplies.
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
class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * These are JSON names, not property names: index 0 is "_id", whose value fromJson stores into
     * id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "price")

    /**
     * Shared by id and resId; the "id" label passed to Moshi does not restrict it to one key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullablePriceAdapter: JsonAdapter<Price?> =
        moshi.adapter(
            Price::class.java,
            emptySet(),
            "price",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    override fun fromJson(reader: JsonReader): Product {
        var id: String? = null
        var resId: String? = null
        var price: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)

                1 -> resId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resId", "resId", reader)

                // No null or presence check is made on price, so a body without it produces price
                // = null.
                2 -> price = nullablePriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors report both the property and the JSON key. For example, {"resId":"r1"} throws
        // missingProperty naming id and _id.
        return Product(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
            price = price,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Product?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
