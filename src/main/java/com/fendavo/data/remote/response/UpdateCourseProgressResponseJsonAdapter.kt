/*
 * Converts UpdateCourseProgressResponse to and from JSON with Moshi. It reads statusCode and
 * message through one shared String adapter and hands data to the UpdateCourseProgressData
 * adapter. fromJson gathers each field into a nullable local and checks them all only after
 * endObject. Because of this, an explicit JSON null and an absent key fail at different points and
 * with different errors. toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateCourseProgressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCourseProgressResponse>() {
    /**
     * Index 0 is statusCode, 1 is message and 2 is data, and the when branches in fromJson depend
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    /**
     * The same String adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")

    private val dataAdapter: JsonAdapter<UpdateCourseProgressData> =
        moshi.adapter(UpdateCourseProgressData::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("UpdateCourseProgressResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateCourseProgressResponse {
        var statusCode: String? = null
        var message: String? = null
        var data_: UpdateCourseProgressData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws unexpectedNull here at once,
                // because none of the three properties accepts null.
                0 ->
                    statusCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 ->
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                2 ->
                    data_ =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the reply do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty, checked in
        // the order statusCode, message, data; for example {"statusCode":"200","message":"ok"}
        // fails on data.
        return UpdateCourseProgressResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateCourseProgressResponse?,
    ) {
        // Writing a null response throws unless the adapter is wrapped with nullSafe().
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
}
