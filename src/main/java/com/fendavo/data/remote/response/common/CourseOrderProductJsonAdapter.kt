/*
 * Converts CourseOrderProduct to and from a JSON object with keys _id, resId and category, using
 * Moshi. Writing emits all three keys in a fixed order and throws on a null product. Reading
 * accepts the keys in any order and skips any others. It requires _id and resId to be present and
 * non-null, while category may be absent or null.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CourseOrderProductJsonAdapter(moshi: Moshi) : JsonAdapter<CourseOrderProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "resId", "category"
    )

    /**
     * One non-null string adapter serves both _id and resId. The branches below reject a JSON null
     * for either key.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val categoryAdapter: JsonAdapter<String?> = moshi.adapter(
         String::class.java,
        emptySet(),
        "category")

    override fun toString(): String = "GeneratedJsonAdapter(${"CourseOrderProduct"})"

    override fun toJson(writer: JsonWriter, value: CourseOrderProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("resId")
        idAdapter.toJson(writer, value.resId)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CourseOrderProduct {
        reader.beginObject()
        var id: String? = null
        var resId: String? = null
        var product: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0, 1 and 2 follow the order _id,
            // resId, category; any other key gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader )
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    resId = idAdapter.fromJson(reader)
                    if (resId == null) {
                        throw Util.unexpectedNull("resId", "resId", reader)
                    }
                }
                2 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // category null in the result.
                    product = categoryAdapter.fromJson(reader )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The Elvis throws report a key that never appeared at all. This is a separate error from
        // the explicit-null error raised inside the loop.
        return CourseOrderProduct(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
            category = product
        )
    }
}
