/*
 * Parses and writes Token as a JSON object with two required string fields, "accessToken" and
 * "refreshToken", both handled by one shared string adapter. fromJson collects the values in any
 * key order into nullable locals and constructs Token only once the object is closed. It throws
 * JsonDataException if a key is missing or null. toJson emits accessToken before refreshToken.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Token>() {
    /**
     * Index 0 is "accessToken" and index 1 is "refreshToken". Changing this order means changing
     * the when branches below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    public override fun fromJson(reader: JsonReader): Token {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Given {"accessToken":null}, this throws before the loop ends, so the error
                    // reports a null value rather than a missing key.
                    accessToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessToken", "accessToken", reader)
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Token(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                    reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Token?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * 27 is 21 prefix characters, plus 5 for "Token", plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Token").append(')')
        }
}
