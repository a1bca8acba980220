/*
 * Converts MyCurrentStreakResponse to and from JSON with Moshi. The nested data object is handed
 * to the MyCurrentStreak adapter that Moshi resolves. Each of the three fields is required and
 * non-null, so the response is rejected if any key is absent or null. toJson writes the keys in
 * declaration order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCurrentStreakResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyCurrentStreakResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
        "message", "data")

    /**
     * One String adapter serves both statusCode and message; the last argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "statusCode")

    private val myCurrentStreakAdapter: JsonAdapter<MyCurrentStreak> =
        moshi.adapter(MyCurrentStreak::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MyCurrentStreakResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: MyCurrentStreak? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "statusCode",
                        reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message",
                        reader)
                // In the error, data_ is the property name and data is the JSON key.
                2 -> data = myCurrentStreakAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order. If both message and data are absent, the
        // error names message.
        return MyCurrentStreakResponse(
            statusCode
                ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message
                ?: throw Util.missingProperty("message", "message", reader),
            data
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: MyCurrentStreakResponse?) {
        // A null top-level value is rejected instead of being written as a JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, response.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("data")
        myCurrentStreakAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"MyCurrentStreakResponse"})"

}
