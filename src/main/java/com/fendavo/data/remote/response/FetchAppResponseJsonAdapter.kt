/*
 * Converts FetchAppResponse to and from a JSON object with statusCode, message and data keys.
 * statusCode and message share one String adapter. The nested data object is handed to whatever
 * adapter Moshi supplies for AppData, so its shape is handled there. All three fields are
 * required: nulls fail when they are read and missing keys fail after endObject.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.AppData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchAppResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchAppResponse>() {

    private val options = JsonReader.Options.of(
        "statusCode",
        "message",
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "statusCode"
    )
    /**
     * Nested parsing is delegated: the "data" value is read by passing this same reader to the
     * AppData adapter, which has to consume exactly that one value for the loop to continue at the
     * next key.
     */
    private val dataAdapter: JsonAdapter<AppData> = moshi.adapter(
        AppData::class.java,
        emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): FetchAppResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: AppData? = null
        reader.beginObject()
        // Keys may appear in any order; the loop stores each one in its local, and validation
        // waits until every key has been read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = stringAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "statusCode", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // The result is built only when all three locals are non-null; the first missing field in
        // parameter order (statusCode, then message, then data) is the one reported.
        return FetchAppResponse(
            statusCode = statusCode
                ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty(
                "message", "message",
                reader
            ),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchAppResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        // The payload is written by the AppData adapter, so the output for data mirrors what that
        // adapter reads back.
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 38 = 21 for the prefix + 16 for FetchAppResponse + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FetchAppResponse")
            .append(')')
    }
}
