/*
 * Reads and writes CompletedCourseResponse as a JSON object with statusCode, message and data.
 * fromJson collects values into nullable locals while scanning keys, then checks them once the
 * object ends. toJson emits the three keys in a fixed order. One string adapter serves both text
 * fields, and a list adapter handles the Course array.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompletedCourseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedCourseResponse>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "statusCode")

    /**
     * The parameterized List type makes Moshi decode each array element as a Course.
     */
    private val dataAdapter: JsonAdapter<List<Course>> = moshi.adapter<List<Course>>(Types.newParameterizedType(List::class.java, Course::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): CompletedCourseResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<Course>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can arrive in any order. Each known key overwrites its slot, so a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                    "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                // An explicit JSON null for data fails at once with the reader's path, while an
                // absent key fails only after endObject.
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
            }
        }
        reader.endObject()
        return CompletedCourseResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode",
                    "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompletedCourseResponse?) {
        // A null response is refused, because this adapter always writes an object. The message
        // names nullSafe() as the way to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 45 is 21 prefix characters plus the 23 of CompletedCourseResponse plus one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CompletedCourseResponse").append(')')
        }
}
