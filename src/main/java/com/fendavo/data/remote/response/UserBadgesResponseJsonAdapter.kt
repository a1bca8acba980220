/*
 * Parses and writes UserBadgesResponse JSON with Moshi delegate adapters that are created once, at
 * construction. fromJson matches each key against options and sends its value to the string or
 * list adapter. It checks the two required strings as they are read, and again after the object
 * closes. toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserBadgesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserBadgesResponse>() {

    /**
     * Indices used in fromJson: 0 is "statusCode", 1 is "message" and 2 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    /**
     * A single non-null String adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusCode",
    )

    /**
     * newParameterizedType describes List<Badge>, so Moshi supplies a list adapter whose elements
     * go through the Badge adapter rather than a raw list.
     */
    private val listAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Badge::class.java,
        ),
        emptySet(),
        "data",
    )

    override fun fromJson(reader: JsonReader): UserBadgesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<Badge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for statusCode or message throws here. A key that never appears
                // throws missingProperty when the object is built below.
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // data stays null when the key is missing or its value is null.
                2 -> data = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserBadgesResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBadgesResponse?) {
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

    /**
     * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "UserBadgesResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserBadgesResponse").append(')')
    }
}
