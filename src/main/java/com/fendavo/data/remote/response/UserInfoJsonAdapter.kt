/*
 * Maps UserInfo to and from a JSON object that holds a single string under "_id". fromJson reads
 * keys until the object ends, keeps the last "_id" and skips every other key, then requires that
 * one was found. toJson goes through writeUserInfo, which rejects null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        writeUserInfo(writer, value)
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only "_id" matches index 0. Other keys such as "name" give -1 and are skipped along
            // with their value, so {"name":"x"} ends in a missing-property error.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "id",
                        "_id",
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
        // An empty object and a JSON null for "_id" both fail here, but through different Util
        // errors.
        return UserInfo(
            id = id ?: throw Util.missingProperty(
                "id",
                "_id",
                reader,
            ),
        )
    }

    fun writeUserInfo(writer: JsonWriter, info: UserInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, info.id)
        writer.endObject()
    }

    /**
     * 30 characters fit "GeneratedJsonAdapter(UserInfo)" exactly: 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
