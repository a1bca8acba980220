/*
 * Converts CompetitionSectionsResponse to and from JSON with Moshi, passing each value to a String
 * or SectionsData adapter taken from the Moshi instance at construction. fromJson gathers the
 * three values into nullable locals in whatever order the keys arrive. It then checks that each
 * one was present before it builds the object. toJson writes the three keys in a fixed order and
 * refuses a null root value.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompetitionSectionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionSectionsResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is statusCode, 1 is message
     * and 2 is data, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "statusCode")

    private val sectionsDataAdapter: JsonAdapter<SectionsData> =
        moshi.adapter(SectionsData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CompetitionSectionsResponse {
        var statusCode: String? = null
        var message: String? = null
        var data_: SectionsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one in its local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, which is separate from an absent
                    // key, caught after the loop.
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "statusCode", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                }
                2 -> {
                    data_ = sectionsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader)
                }
                -1 -> {
                    // Both the unknown key and its whole value, including nested objects, are
                    // consumed, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field must have been seen at least once, so an object lacking statusCode
        // fails here with a missing-property error.
        statusCode ?: throw Util.missingProperty(
            "statusCode", "statusCode", reader
        )
        message ?: throw Util.missingProperty(
            "message", "message", reader
        )
        data_ ?: throw Util.missingProperty("data_", "data", reader)
        return CompetitionSectionsResponse(
            statusCode = statusCode,
            message = message,
            data = data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionSectionsResponse?) {
        // A null root value is refused, and callers who need to write null use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        sectionsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 49 fits the label exactly: 21 characters of prefix, 27 of the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CompetitionSectionsResponse").append(')')
    }
}
