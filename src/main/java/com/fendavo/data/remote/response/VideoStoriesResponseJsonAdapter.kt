/*
 * Reads and writes VideoStoriesResponse as JSON. fromJson gathers statusCode, message and data
 * into nullable locals while it scans the keys. It checks all three only once the object is
 * closed. writeStoriesResponse, reached through toJson, writes them back in a fixed order. Each
 * VideoStory element goes through the adapter Moshi supplies for List<VideoStory>.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoStoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoStoriesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
            "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "statusCode")

    /**
     * Built from a parameterized List<VideoStory> type so that Moshi resolves the element adapter.
     * An empty JSON array becomes an empty list and passes the null checks.
     */
    private val listAdapter: JsonAdapter<List<VideoStory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoStory::class.java),
            emptySet(), "data")

    /**
     * 42 is 21 prefix characters, plus 20 for the type name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VideoStoriesResponse").append(')') }

    override fun fromJson(reader: JsonReader): VideoStoriesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<VideoStory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> statusCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "statusCode", reader)
                1 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                // For example, a body of {"statusCode":"200","message":"ok","data":null} throws
                // here with unexpectedNull, not at the missing-property check below.
                2 -> data = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader)
                -1 -> {
                    // Skipping both the name and its value lets unrecognised keys pass without
                    // breaking the scan.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoStoriesResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                        reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoStoriesResponse?): Unit {
        writeStoriesResponse(writer, value)
    }

    /**
     * Throws on null input, so callers that may pass null must wrap this adapter with nullSafe().
     */
    fun writeStoriesResponse(writer: JsonWriter, response: VideoStoriesResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        this.stringAdapter.toJson(writer, response.statusCode)
        writer.name("message")
        this.stringAdapter.toJson(writer, response.message)
        writer.name("data")
        this.listAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
