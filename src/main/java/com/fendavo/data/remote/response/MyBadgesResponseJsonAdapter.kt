/*
 * Reads and writes MyBadgesResponse as a JSON object keyed statusCode, message and data. Both
 * strings share one String delegate. The payload goes through the MyBadgesData adapter taken from
 * the given Moshi, so nested parsing and its checks happen there. fromJson allows any key order
 * and skips unknown keys, and all three keys are required and non-null. toJson passes to
 * writeResponse, which writes them in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyBadgesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyBadgesResponse>() {
    /**
     * The position of each name is the index selectName returns to the when in fromJson.
     */
    private val options: Options = Options.of(
        "statusCode",
        "message",
        "data",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")

    private val dataAdapter: JsonAdapter<MyBadgesData> = moshi.adapter(MyBadgesData::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: MyBadgesResponse?) {
        writeResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): MyBadgesResponse {
        var statusCode_: String? = null
        var message_: String? = null
        var data_: MyBadgesData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null for any of the three fields throws immediately; no field here is
                    // optional.
                    statusCode_ = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                }
                1 -> {
                    message_ = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the loop at the next name after an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object leaves its variable null and throws missingProperty here.
        return MyBadgesResponse(
            statusCode = statusCode_ ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message_ ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    fun writeResponse(writer: JsonWriter, response: MyBadgesResponse?) {
        // A null response is refused; wrap this adapter with nullSafe to write null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, response.statusCode)

        writer.name("message")
        stringAdapter.toJson(writer, response.message)

        writer.name("data")
        dataAdapter.toJson(writer, response.data)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MyBadgesResponse").append(')')
    }
}
