/*
 * Reads and writes AuthUser objects with the keys id, firstName, lastName and username. id,
 * lastName and username must be present and non-null. firstName alone is optional: a JSON null and
 * an absent key both leave it null without an error. Keys may come in any order, unknown ones are
 * skipped, and the object is built only after endObject.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUser>() {
    private val options: Options = Options.of("id", "firstName", "lastName", "username")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * firstName is read through this adapter with no null check, so a null passes into AuthUser
     * unchanged.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthUser {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no missing-key or null check here. firstName stays null when the key is
                // left out, and a later duplicate key overwrites an earlier value.
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName,
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("firstName")
        // A null firstName is handed to the writer as a null value. Whether the key then appears
        // in the output depends on the JsonWriter's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("AuthUser").append(')') }
}
