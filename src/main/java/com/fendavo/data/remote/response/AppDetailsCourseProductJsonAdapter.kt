/*
 * Converts a JSON object with the keys "_id", "resId" and "price" into an AppDetailsCourseProduct,
 * and converts it back. Both string keys use one String adapter, and the price uses the adapter
 * Moshi returns for ProductPrice.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppDetailsCourseProductJsonAdapter(moshi: Moshi) : JsonAdapter<AppDetailsCourseProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")
    private val priceAdapter: JsonAdapter<ProductPrice> = moshi.adapter<ProductPrice>(ProductPrice::class.java,
        emptySet(), "price")

    /**
     * 45 is the exact output length: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AppDetailsCourseProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): AppDetailsCourseProduct {
        var id: String? = null
        var resId: String? = null
        var price: ProductPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0, 1 or 2 for the listed keys and -1 for any other key. For -1, the key's
            // name and value are skipped, so extra fields are ignored unless the reader is set to
            // fail on unknown names.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                    reader)
                // A JSON null for resId throws unexpectedNull at once, naming both the Kotlin
                // property and the JSON key.
                1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId",
                    "resId", reader)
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
        // All three keys are required. The first absent key in argument order is the one reported;
        // for example, with both "_id" and "price" missing, the error names id.
        return AppDetailsCourseProduct(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppDetailsCourseProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("resId")
        stringAdapter.toJson(writer, value.resId)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
