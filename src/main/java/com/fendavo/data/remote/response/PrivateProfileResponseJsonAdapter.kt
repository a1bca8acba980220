/*
 * Reads and writes the profile response envelope of statusCode, message and data as a JSON object
 * with Moshi. fromJson collects the three keys in locals and skips any others. After closing the
 * object, it requires all three values. The data value is decoded by whatever adapter Moshi
 * supplies for PrivateProfileData. toJson writes the keys back in the same order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PrivateProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateProfileResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PrivateProfileResponse").append(')')
    }

    /**
     * The key order sets the indexes that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusCode",
        "message",
        "data",
    )

    /**
     * This non-null String adapter is shared by statusCode and message, and both are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusCode",
    )

    private val dataAdapter: JsonAdapter<PrivateProfileData> = moshi.adapter(
        PrivateProfileData::class.java,
        emptySet(),
        "data",
    )

    public override fun fromJson(reader: JsonReader): PrivateProfileResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: PrivateProfileData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // statusCode
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode",
                        "statusCode",
                        reader,
                    )
                }

                1 -> {
                    // message
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader,
                    )
                }

                // Error messages name the property "data_" and the JSON key "data".
                2 -> {
                    // data
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When several keys are missing, only the first is reported: statusCode, then message,
        // then data.
        return PrivateProfileResponse(
            statusCode = statusCode
                ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * A null value_ throws, so callers must wrap the adapter with nullSafe() to write a nullable
     * response.
     */
    public override fun toJson(writer: JsonWriter, value_: PrivateProfileResponse?) {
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
}
