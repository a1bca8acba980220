/*
 * Converts PwRefreshTokenRequest to and from a JSON object with Moshi. fromJson walks the object's
 * keys once, matching each against options so that index 0 fills clientId and index 1 fills
 * refreshToken. Only after the whole object is consumed does it check that both were seen, and
 * then it builds the instance. toJson writes the two keys in a fixed order, and the one
 * stringAdapter serves both fields.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PwRefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PwRefreshTokenRequest>() {
    /**
     * The key order here must match the when branches in fromJson: position 0 is client_id and
     * position 1 is refresh_token.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("client_id", "refresh_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): PwRefreshTokenRequest {
        reader.beginObject()
        var clientId: String? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails at once, while a repeated key just
                // overwrites the earlier value.
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                    "client_id", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refresh_token", reader)
            }
        }
        reader.endObject()
        // Missing keys are found only here, after endObject; for example {"client_id":"a"} reads
        // without error but then throws missingProperty for refreshToken.
        var result0: String? = clientId
        if (result0 == null) {
            throw Util.missingProperty("clientId", "client_id", reader)
        }
        var result1: String? = refreshToken
        if (result1 == null) {
            throw Util.missingProperty("refreshToken", "refresh_token", reader)
        }
        return PwRefreshTokenRequest(
            clientId = result0,
            refreshToken = result1
        )
    }

    /**
     * A null value is refused; wrapping the adapter with nullSafe() is what lets null be written.
     */
    override fun toJson(writer: JsonWriter, value_: PwRefreshTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PwRefreshTokenRequest)"
}
