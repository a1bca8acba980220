/*
 * Converts between CertificateProduct and JSON objects with the keys "_id", "resId", "category"
 * and "thumbnail", all four being non-null strings. fromJson matches each key against the options
 * table and reads the value through the one shared String adapter. It keeps each value in a local
 * until the object closes, then builds the product. toJson writes the same four keys in a fixed
 * order. Both directions reject null: a JSON null, a missing key or a null value passed to write
 * each throws.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CertificateProductJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateProduct>() {
    /**
     * The position of each name is its branch number in fromJson: 0 "_id", 1 "resId", 2
     * "category", 3 "thumbnail". Reordering this list without the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "category",
                    "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CertificateProduct").append(')') }

    override fun fromJson(reader: JsonReader): CertificateProduct {
        var id: String? = null
        var resId: String? = null
        var category: String? = null
        var thumbnail: String? = null
        reader.beginObject()
            while (reader.hasNext()) {
                // If a key appears twice, it is read twice and the later value wins, because each
                // branch only reassigns its local.
                when (reader.selectName(options)) {
                    // A present key holding JSON null fails here at once, reporting property "id"
                    // and JSON key "_id", rather than at the missing-key check below.
                    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "_id", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId",
                            "resId", reader)
                    2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category", "category", reader)
                    3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "thumbnail", "thumbnail", reader)
                }
            }
        reader.endObject()
        // A local that is still null here means its key never appeared. For example, an object
        // with only "_id" and "resId" fails on category, the first missing field in argument
        // order.
        return CertificateProduct(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: CertificateProduct?) {
        if (value == null) {
            // Non-null writing is enforced here, so nullable call sites must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("resId")
        stringAdapter.toJson(writer, value.resId)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
