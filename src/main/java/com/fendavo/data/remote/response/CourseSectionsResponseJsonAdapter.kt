/*
 * Parses and writes the response envelope with Moshi. statusCode and message share one String
 * delegate, and data goes to the CourseSectionsData adapter, which reads the sections list in
 * turn. All three keys are required: fromJson collects them in any order, skips unknown keys and
 * checks for missing ones after the closing brace. toJson emits statusCode, message and data in
 * that order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CourseSectionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSectionsResponse>() {
    /**
     * Index order 0 statusCode, 1 message, 2 data must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "message", "data")

    /**
     * Shared by statusCode and message; the name statusCode only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")

    private val courseSectionsDataAdapter: JsonAdapter<CourseSectionsData> =
        moshi.adapter(CourseSectionsData::class.java, emptySet(), "data")

    /**
     * Capacity 44 equals the 21-character prefix plus 22 for CourseSectionsResponse plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CourseSectionsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): CourseSectionsResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: CourseSectionsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null statusCode or message fails here at once with unexpectedNull.
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                        "statusCode", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
                2 -> {
                    // Errors for this field name the property data_ while the key is data, so a
                    // null data reports data_ alongside data.
                    data = courseSectionsDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that was never seen throws missingProperty after the whole object is
        // read; a response carrying only statusCode and message fails on data.
        return CourseSectionsResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null response throws; the adapter must be wrapped with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: CourseSectionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        courseSectionsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
