/*
 * Reads and writes the statusCode/message/data envelope whose data is a list of Playstack items.
 * fromJson matches keys through the options table, skips unknown ones, rejects nulls in any field,
 * and builds the response only after endObject, throwing missingProperty for absent keys. toJson
 * delegates to writeResponse, which writes the three keys in that fixed order, and the list
 * adapter handles each element.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyPlaystacksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyPlaystacksResponse>() {
    /**
     * Indices 0 to 2 map to the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    /**
     * The parameterized type keeps the Playstack element type so Moshi can pick the element
     * adapter, which List::class.java alone would not allow.
     */
    private val listAdapter: JsonAdapter<List<Playstack>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Playstack::class.java),
        emptySet(),
        "data"
    )

    override fun toJson(writer: JsonWriter, response: MyPlaystacksResponse?) {
        writeResponse(writer, response)
    }

    override fun fromJson(reader: JsonReader): MyPlaystacksResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: List<Playstack>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown property: skip it
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // An empty array is accepted as an empty list, and only a JSON null for data fails
                // here.
                2 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // Each missing key throws missingProperty in argument order, so only the first missing key
        // is reported.
        return MyPlaystacksResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null input throws NullPointerException rather than writing JSON null.
     */
    fun writeResponse(writer: JsonWriter, value_: MyPlaystacksResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("statusCode"); stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message"); stringAdapter.toJson(writer, value_.message)
        writer.name("data"); listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 = 21 for GeneratedJsonAdapter( + 20 for MyPlaystacksResponse + 1 for the parenthesis.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("MyPlaystacksResponse")
            .append(')')
            .toString()
    }
}
