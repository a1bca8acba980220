/*
 * Reads and writes WebStoriesResponse as a JSON object with the keys statusCode, message and data,
 * all required. fromJson collects each field into a nullable local as keys arrive in any order,
 * then builds the object once endObject is reached; toJson emits the keys in fixed order. Each
 * element of data is decoded by whatever adapter Moshi supplies for WebStory.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class WebStoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebStoriesResponse>() {


    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")


    /**
     * One string adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")
    
    /**
     * Built from a parameterized List<WebStory> type so Moshi decodes every element as a WebStory.
     */
    private val listAdapter: JsonAdapter<List<WebStory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebStory::class.java),
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): WebStoriesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data_: List<WebStory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> statusCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // An empty array is accepted as data; only a null or an absent key fails.
                2 -> data_ = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Missing checks run in argument order, so an object lacking both message and data reports
        // message.
        return WebStoriesResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebStoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WebStoriesResponse").append(')')
    }
}
