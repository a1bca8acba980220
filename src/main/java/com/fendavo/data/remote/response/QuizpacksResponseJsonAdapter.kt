/*
 * Converts QuizpacksResponse envelopes to and from JSON with Moshi. fromJson loops over the
 * object's names, stores each known value in a nullable local and skips anything it does not
 * recognise. After endObject it builds the model, throwing for any of the three fields that never
 * appeared. An explicit JSON null for any field fails while reading. toJson writes statusCode,
 * message and data in that order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizpacksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuizpacksResponse>() {
    /**
     * selectName returns 0 for statusCode, 1 for message and 2 for data, which the when branches
     * below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
            "data")

    /**
     * Shared by statusCode and message in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "statusCode")

    /**
     * The QuizpacksData adapter is resolved once at construction, not on every call.
     */
    private val dataAdapter: JsonAdapter<QuizpacksData> =
            moshi.adapter(QuizpacksData::class.java, kotlin.collections.emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(" + "QuizpacksResponse" + ")"

    override fun fromJson(reader: JsonReader): QuizpacksResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: QuizpacksData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                // A "data": null entry fails here with an unexpected-null error naming data_ and
                // data.
                2 -> data = dataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> { 
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the model is built, so the reader is left just past the
        // closing brace.
        reader.endObject()
        // Fails if any field was absent; for example, an empty object {} throws for statusCode.
        return QuizpacksResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuizpacksResponse?) {
        // Null values are rejected; nullSafe() is needed to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
