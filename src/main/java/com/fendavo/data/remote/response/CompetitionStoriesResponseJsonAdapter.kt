/*
 * Converts JSON objects with the keys statusCode, message and data to and from
 * CompetitionStoriesResponse values. fromJson reads the object one key at a time and matches each
 * name against options. It decodes the two strings with stringAdapter and the list with
 * dataAdapter into local nullable slots. It builds the response only after the object is closed
 * and every slot has been filled. toJson writes the same three keys in a fixed order, using the
 * adapters that the constructor resolved once from the given Moshi.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompetitionStoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionStoriesResponse>() {

    /**
     * The order of names sets the indices that selectName returns: statusCode is 0, message is 1
     * and data is 2, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "statusCode")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded as a
     * CompetitionDetail rather than as a generic map.
     */
    private val dataAdapter: JsonAdapter<List<CompetitionDetail>> =
        moshi.adapter<List<CompetitionDetail>>(Types.newParameterizedType(List::class.java,
        CompetitionDetail::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): CompetitionStoriesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<CompetitionDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"statusCode":"200","x":1,"message":"ok","data":[]} the names give 0, -1, 1 and
            // 2. The unknown x and its value are skipped. If a key appears twice, its last value
            // wins.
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
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null and throws here, after the whole object
        // has been consumed. An empty data array is accepted as an empty list.
        return CompetitionStoriesResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode",
                    "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionStoriesResponse?) {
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
     * The capacity of 48 equals the 21 characters of the prefix plus the 26 of the class name plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CompetitionStoriesResponse").append(')')
        }
}
