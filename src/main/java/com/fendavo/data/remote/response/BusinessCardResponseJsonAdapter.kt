/*
 * Converts a BusinessCardResponse to and from a JSON object with statusCode, message and data. The
 * data object is decoded by Moshi's adapter for UpdateProfileData and stored as user. Unlike the
 * BaseResponse adapter, all three fields are required here. A null value throws unexpectedNull,
 * and an absent key throws missingProperty. For the payload, both errors report the property user
 * with the JSON name data. toJson writes the fields in a fixed order through
 * writeBusinessCardResponse.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("unused")
class BusinessCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessCardResponse>() {
    /**
     * The indices 0 statusCode, 1 message and 2 data must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    private val userAdapter: JsonAdapter<UpdateProfileData> = moshi.adapter(UpdateProfileData::class.java,
        emptySet(), "user")

    override fun fromJson(reader: JsonReader): BusinessCardResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: UpdateProfileData? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
                        reader)

                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }

                2 -> {
                    // A JSON null for data is rejected here, unlike in BaseResponseJsonAdapter,
                    // where it is accepted.
                    data = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "data", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // For example, an object with only statusCode and message throws missingProperty for user
        // (data).
        return BusinessCardResponse(statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            data ?: throw Util.missingProperty("user", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: BusinessCardResponse?) {
        writeBusinessCardResponse(writer, value)
    }

    /**
     * A null response throws NullPointerException; callers who need nulls must use nullSafe().
     */
    fun writeBusinessCardResponse(writer: JsonWriter, response: BusinessCardResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, response.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("data")
        // The user property is written back under the JSON key "data".
        userAdapter.toJson(writer, response.user)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for "BusinessCardResponse" and 1
     * for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BusinessCardResponse")
        append(')')
    }
}
