/*
 * Reads and writes VideoAccessResponse as JSON through Moshi. fromJson walks the object once and
 * routes each known key, by its index in options, to the shared string adapter or the
 * VideoAccessData adapter. It builds the response only after endObject. toJson forwards to
 * writeResponse, which writes the three fields in a fixed order. Both child adapters are looked up
 * once from the Moshi instance at construction and reused on every call.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoAccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAccessResponse>() {

    /**
     * The key order fixes the indices selectName returns: 0 is statusCode, 1 is message and 2 is
     * data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
            "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "statusCode")

    private val dataAdapter: JsonAdapter<VideoAccessData> =
        moshi.adapter(VideoAccessData::class.java, emptySet(), "data")

    /**
     * The capacity of 41 is the exact length of the label: 21 prefix characters, 19 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VideoAccessResponse").append(')') }

    override fun fromJson(reader: JsonReader): VideoAccessResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: VideoAccessData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. An explicit JSON null on any of the three
            // keys throws at once, but a key that never appears throws only after the object
            // closes.
            when (reader.selectName(this.options)) {
                0 -> statusCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "statusCode", reader)
                1 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                2 -> data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoAccessResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                        reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoAccessResponse?): Unit {
        writeResponse(writer, value)
    }

    fun writeResponse(writer: JsonWriter, response: VideoAccessResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        this.stringAdapter.toJson(writer, response.statusCode)
        writer.name("message")
        this.stringAdapter.toJson(writer, response.message)
        writer.name("data")
        this.dataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
