/*
 * Maps BusinessCardRequest to and from a JSON object whose three fields are all optional, so
 * fromJson never fails for a missing or null key. Values are collected into locals during the scan
 * and passed to the constructor at the end. The key "details" is read into the property detail and
 * written back under the same key.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class BusinessCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BusinessCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "details", "score")

    /**
     * Typed String? and shared by data and details, so a JSON null reads as null instead of
     * throwing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "data",
        )

    /**
     * javaObjectType asks for the boxed Integer type, so score can hold null rather than a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "score",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BusinessCardRequest)"

    override fun fromJson(reader: JsonReader): BusinessCardRequest {
        reader.beginObject()
        var data: String? = null
        var details: String? = null
        var score: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null, so the two cases
                // can't be told apart after parsing.
                0 -> data = stringAdapter.fromJson(reader)
                1 -> details = stringAdapter.fromJson(reader)
                2 -> score = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessCardRequest(
            data = data,
            detail = details,
            score = score,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BusinessCardRequest?,
    ) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("details")
        stringAdapter.toJson(writer, value.detail)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
