/*
 * Converts between UserData and a JSON object of five string fields, and reads and writes id under
 * the key "_id". fromJson walks the object once, matches each key against a fixed option table and
 * keeps the values in local nullables, then builds UserData only after every field has been seen.
 * toJson hands off to writeUserData, which writes the keys in a fixed order. One Moshi string
 * adapter is shared by all five fields, and neither direction accepts null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UserDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserData>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is "username" and 4
     * is "_id", and the branches in fromJson rely on it. Reordering here without renumbering them
     * would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "countryCode",
        "firstName",
        "lastName",
        "_id",
    )

    /**
     * One adapter serves all five fields, although the name passed is only the first property's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userName",
    )

    override fun toJson(writer: JsonWriter, value: UserData?) {
        writeUserData(writer, value)
    }

    override fun fromJson(reader: JsonReader): UserData {
        var userName: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a key not in options
            // yields -1. For example, {"username":"a","age":3} sets userName to "a" and skips age.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once instead of leaving the field
                    // unset, so a null value and an absent key give different errors.
                    userName = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "userName",
                        "username",
                        reader,
                    )
                }
                1 -> {
                    countryCode = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "countryCode",
                        "countryCode",
                        reader,
                    )
                }
                2 -> {
                    firstName = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "firstName",
                        "firstName",
                        reader,
                    )
                }
                3 -> {
                    lastName = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader,
                    )
                }
                4 -> {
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
        // Fields are checked in constructor order, so when both "firstName" and "_id" are missing
        // the error names firstName.
        return UserData(
            userName = userName ?: throw Util.missingProperty(
                "userName",
                "username",
                reader,
            ),
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode",
                "countryCode",
                reader,
            ),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "firstName",
                reader,
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "lastName",
                reader,
            ),
            id = id ?: throw Util.missingProperty(
                "id",
                "_id",
                reader,
            ),
        )
    }

    fun writeUserData(writer: JsonWriter, data: UserData?) {
        if (data == null) {
            // toJson reaches here for any value, so null input throws instead of writing JSON
            // null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, data.userName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, data.countryCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, data.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, data.lastName)
        writer.name("_id")
        stringAdapter.toJson(writer, data.id)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length: 21 characters for "GeneratedJsonAdapter(", 8 for "UserData"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }
}
