/*
 * Maps the top-level auth response, which holds a boolean under success and an AuthData object
 * under data. Both keys are required and must not be null. The reader collects them in any order
 * and ignores other keys. It builds AuthResponse only after endObject, so a missing success key
 * throws instead of defaulting to false.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
    private val options: Options = Options.of("success", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val authDataAdapter: JsonAdapter<AuthData> = moshi.adapter(AuthData::class.java, emptySet(), "data")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthResponse {
        var success: Boolean? = null
        var data: AuthData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                // Any failure inside the nested data object, such as an absent access_token, comes
                // out of this call and aborts the whole response.
                1 -> data = authDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        // Writing null directly is rejected. A caller that needs a JSON null must use this
        // adapter's nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.name("data")
        authDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    /**
     * The prefix is 21 characters, AuthResponse is 12 and ')' is 1, which gives the capacity of
     * 34.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }
}
