/*
 * Converts CurrentDateResponse to and from a JSON object with the keys statusCode, message and
 * data, using Moshi. The constructor looks up one String adapter and one CurrentDate adapter, and
 * toJson and fromJson hand each field value to them. fromJson accepts the keys in any order but
 * requires all three to be present and non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentDateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentDateResponse>() {

    /**
     * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "message", "data")

    /**
     * The same instance reads and writes both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusCode")

    private val dateAdapter: JsonAdapter<CurrentDate> =
        moshi.adapter(CurrentDate::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: CurrentDateResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        dateAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CurrentDateResponse? {
        var statusCode: String? = null
        var message: String? = null
        var data: CurrentDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and fails here with missingProperty; a
        // key sent as JSON null has already failed inside the loop.
        return CurrentDateResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("CurrentDateResponse").append(')').toString()
}
