/*
 * Converts StateDistrictsResponse to and from a JSON object with the keys statusCode, message and
 * data. fromJson collects each known key into a nullable local and skips unknown ones. It builds
 * the response only after endObject, throwing if any key is missing or holds null. The data value
 * is passed to the adapter Moshi provides for StateDistricts, which reads the districts list.
 * toJson writes the keys in a fixed order and refuses a null value.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StateDistrictsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StateDistrictsResponse>() {
    /**
     * The position in this list is the index that selectName returns: statusCode is 0, message is
     * 1 and data is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
            "message", "data")

    /**
     * One String adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusCode")

    private val dataAdapter: JsonAdapter<StateDistricts> = moshi.adapter<StateDistricts>(StateDistricts::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): StateDistrictsResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: StateDistricts? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one. A JSON null for a known
            // key throws immediately.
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
        // Each null local means its key never appeared. For example, input without message throws
        // naming message.
        return StateDistrictsResponse(
                statusCode = statusCode
                        ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StateDistrictsResponse?) {
        // Callers that may pass null need the nullSafe wrapper, which writes a JSON null instead
        // of reaching this check.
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
        // The capacity of 44 is 21 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
                    .append("StateDistrictsResponse")
                    .append(')')
        }
    }
}
