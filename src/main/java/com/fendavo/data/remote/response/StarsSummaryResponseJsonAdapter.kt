/*
 * Converts StarsSummaryResponse to and from a JSON object with the keys statusCode, message and
 * data, using Moshi. fromJson reads the object one key at a time and matches each name against
 * options. The two strings go to one shared String adapter, and data goes to the adapter Moshi
 * supplies for StarsSummary. The result is built only after endObject, so all three keys must have
 * appeared with non-null values. toJson writes the same three keys in a fixed order and rejects a
 * null value.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StarsSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StarsSummaryResponse>() {
    /**
     * The key order here fixes the index that selectName returns: 0 for statusCode, 1 for message
     * and 2 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
            "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusCode")

    private val dataAdapter: JsonAdapter<StarsSummary> = moshi.adapter<StarsSummary>(StarsSummary::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): StarsSummaryResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: StarsSummary? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON
            // null for a known key throws at once instead of being stored.
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and missingProperty throws. For
        // example, {"statusCode":"200","message":"ok"} fails on data.
        return StarsSummaryResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StarsSummaryResponse?) {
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

    override fun toString(): String {
        // The capacity of 42 matches the 21 + 20 + 1 characters appended.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("StarsSummaryResponse").append(')')
        }
    }
}
