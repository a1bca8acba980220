/*
 * Converts AuthData to and from a JSON object with the keys access_token, refresh_token and user.
 * fromJson reads these keys in any order into nullable locals and skips unknown keys. It builds
 * AuthData after endObject and throws if any of the three keys was absent. toJson writes the same
 * three keys in a fixed order. The nested user object goes through the AuthUser adapter taken from
 * the constructor's Moshi, so AuthUser's own null and missing-key rules apply inside it.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthData>() {
    private val options: Options = Options.of("access_token", "refresh_token", "user")
    /**
     * The same String adapter reads and writes both token fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val authUserAdapter: JsonAdapter<AuthUser> = moshi.adapter(AuthUser::class.java, emptySet(), "user")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthData {
        var accessToken: String? = null
        var refreshToken: String? = null
        var user: AuthUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here while the reader still points at that key,
                // which is separate from the missing-key check after the loop.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> user = authUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthData(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)

        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)

        writer.name("user")
        authUserAdapter.toJson(writer, value_.user)

        writer.endObject()
    }

    /**
     * Capacity 30 matches the output length: 21 characters for the prefix, 8 for AuthData and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("AuthData").append(')') }
}
