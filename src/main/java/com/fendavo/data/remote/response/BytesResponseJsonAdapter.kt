/*
 * Converts BytesResponse to and from JSON with Moshi. statusCode, message and data are all
 * required and non-null, and the ByteData payload is read and written by the adapter Moshi
 * supplies for that type. fromJson gathers the three values, skipping unknown names, and builds
 * the response after the closing brace. toJson writes the three values in the same order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class BytesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BytesResponse>() {
    /**
     * Indices 0 to 2 of this table are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")

    private val dataAdapter: JsonAdapter<ByteData> = moshi.adapter(ByteData::class.java, emptySet(),
        "data")

    override fun toString(): String = "GeneratedJsonAdapter(BytesResponse)"

    override fun fromJson(reader: JsonReader): BytesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: ByteData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                        "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // data_ is the property name reported on error and data is the JSON name. A JSON
                // null throws here, while an absent key throws when the response is built.
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so missingProperty throws
        // instead of building a partial response.
        return BytesResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BytesResponse?) {
        // This adapter rejects a null root value; wrapping it with nullSafe() makes it write JSON
        // null instead.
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
