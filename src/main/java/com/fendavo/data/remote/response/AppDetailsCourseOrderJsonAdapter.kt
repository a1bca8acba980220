/*
 * Turns one JSON object with the keys "_id", "product" and "price" into an AppDetailsCourseOrder,
 * and turns it back into JSON. The id goes through Moshi's String adapter. Product and price go to
 * whatever adapters the Moshi instance returns for their types, so nested objects are parsed by
 * those adapters.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CourseOrderPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppDetailsCourseOrderJsonAdapter(moshi: Moshi) : JsonAdapter<AppDetailsCourseOrder>() {
    /**
     * Position in this list is the index selectName returns, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")
    private val productAdapter: JsonAdapter<AppDetailsCourseProduct> =
        moshi.adapter<AppDetailsCourseProduct>(AppDetailsCourseProduct::class.java, emptySet(),
        "product")
    private val priceAdapter: JsonAdapter<CourseOrderPrice> =
        moshi.adapter<CourseOrderPrice>(CourseOrderPrice::class.java, emptySet(), "price")

    /**
     * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AppDetailsCourseOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): AppDetailsCourseOrder {
        var id: String? = null
        var product: AppDetailsCourseProduct? = null
        var price: CourseOrderPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once here, while a key that is
                // absent fails only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                    reader)
                1 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "product", "product", reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws missingProperty. If a key appears
        // twice, the later value has already overwritten the earlier one.
        return AppDetailsCourseOrder(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                product = product ?: throw Util.missingProperty("product", "product", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppDetailsCourseOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
