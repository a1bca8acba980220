/*
 * Converts JSON objects with statusCode, message and data to and from CompletedLanreDexResponse.
 * Unlike the list responses, data here is one nested object, decoded by an adapter for
 * UpdatedSubjectData. fromJson fills nullable locals as keys appear, ignores unknown keys, and
 * builds the result only when all three have been seen. toJson writes the three keys in a fixed
 * order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompletedLanreDexResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedLanreDexResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "statusCode")

    /**
     * A plain class type is enough here because data is a single object, not an array.
     */
    private val dataAdapter: JsonAdapter<UpdatedSubjectData> =
        moshi.adapter<UpdatedSubjectData>(UpdatedSubjectData::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): CompletedLanreDexResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: UpdatedSubjectData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped whole, nested values included. A repeated known
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                    "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                // A JSON null for data throws at once instead of leaving the slot empty.
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
            }
        }
        reader.endObject()
        // Checks run in the order statusCode, message, data, so the first missing key is the one
        // reported.
        return CompletedLanreDexResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode",
                    "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompletedLanreDexResponse?) {
        // Writing a null response is refused instead of emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 52 is above the 47 characters built (21 + 25 + 1), so the builder never
     * grows.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CompletedLanreDexResponse").append(')')
        }
}
