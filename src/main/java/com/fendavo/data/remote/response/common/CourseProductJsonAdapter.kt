/*
 * Converts CourseProduct to and from a JSON object with keys _id, resId and price, using Moshi.
 * The nested price object is handed to the adapter Moshi supplies for CourseProductPrice. Writing
 * emits the three keys in a fixed order and throws on a null product. Reading takes the keys in
 * any order, skips unknown ones, and fails if any of the three is absent or null.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * The generated JSON adapter for [com.fendavo.data.remote.response.common.CourseProduct].
 *
 * @param[moshi] the [Moshi] instance used to create an adapter.
 */
class CourseProductJsonAdapter(moshi: Moshi) : JsonAdapter<CourseProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "resId", "price")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val priceAdapter: JsonAdapter<CourseProductPrice> = moshi.adapter(
        CourseProductPrice::class.java,
                emptySet(),
                "price")

    override fun toString(): String = "GeneratedJsonAdapter(${"CourseProduct"})"

    override fun toJson(writer: JsonWriter, value: CourseProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("resId")
        idAdapter.toJson(writer, value.resId)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CourseProduct {
        reader.beginObject()
        var id: String? = null
        var resId: String? = null
        var price: CourseProductPrice? = null

        while (reader.hasNext()) {
            // The index follows the order of options: 0 is _id, 1 is resId, 2 is price, and -1 is
            // any other key. For -1, both the name and the value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader )
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    resId = idAdapter.fromJson(reader )
                    if (resId == null) {
                        throw Util.unexpectedNull("resId", "resId", reader)
                    }
                }
                2 -> {
                    price = priceAdapter.fromJson(reader)
                    // A literal null for price is rejected at once with an error naming the key.
                    // It does not wait for the missing-property check below.
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here never appeared in the object. missingProperty reports it as
        // absent, which is a different error from the explicit-null one above.
        return CourseProduct(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }
}
