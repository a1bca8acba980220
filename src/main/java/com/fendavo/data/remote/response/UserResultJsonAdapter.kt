/*
 * Converts between UserResult and its JSON object, mapping userId to "user" and score to "total".
 * fromJson scans keys once against a seven-entry option table and stores each value in a local
 * nullable. It then builds UserResult and requires every field except pro. toJson hands off to
 * writeUserResult, which writes the seven keys in a fixed order. Three Moshi adapters, for
 * strings, longs and boxed booleans, are held per instance and shared by the fields of each type.
 * isCurrentUser is neither read nor written, so every parsed UserResult has it false.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UserResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserResult>() {
    /**
     * Positions 0 to 6 drive the when branches in fromJson. "isCurrentUser" is not listed, so that
     * key in the input falls to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "name",
        "rank",
        "total",
        "profilePicUrl",
        "userName",
        "pro",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * Shared by rank and score. A JSON null for either throws instead of defaulting to zero.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "rank",
    )

    /**
     * The boxed Boolean type lets this adapter return null, which a primitive boolean adapter
     * could not represent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "pro",
    )

    override fun toJson(writer: JsonWriter, value: UserResult?) {
        writeUserResult(writer, value)
    }

    override fun fromJson(reader: JsonReader): UserResult {
        var userId: String? = null
        var name: String? = null
        // Boxed Long, so an unseen rank stays null until the missing-property check.
        var rank: Long? = null
        var score: Long? = null
        var profilePicUrl: String? = null
        var userName: String? = null
        var pro: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "userId",
                        "user",
                        reader,
                    )
                }
                1 -> {
                    name = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }
                2 -> {
                    rank = longAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "rank",
                        "rank",
                        reader,
                    )
                }
                // Key "total" lands in score, so errors name the property score alongside the JSON
                // key total.
                3 -> {
                    score = longAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "score",
                        "total",
                        reader,
                    )
                }
                4 -> {
                    profilePicUrl = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "profilePicUrl",
                        "profilePicUrl",
                        reader,
                    )
                }
                5 -> {
                    userName = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "userName",
                        "userName",
                        reader,
                    )
                }
                // No null check here: {"pro":null} and an object without "pro" both leave pro
                // null, and the constructor accepts it.
                6 -> {
                    pro = nullableBooleanAdapter.fromJson(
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
        // Required fields are checked in this order, so an object lacking both "rank" and "total"
        // reports rank first.
        return UserResult(
            userId = userId ?: throw Util.missingProperty(
                "userId",
                "user",
                reader,
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            rank = rank ?: throw Util.missingProperty(
                "rank",
                "rank",
                reader,
            ),
            score = score ?: throw Util.missingProperty(
                "score",
                "total",
                reader,
            ),
            profilePicUrl = profilePicUrl ?: throw Util.missingProperty(
                "profilePicUrl",
                "profilePicUrl",
                reader,
            ),
            userName = userName ?: throw Util.missingProperty(
                "userName",
                "userName",
                reader,
            ),
            pro = pro,
        )
    }

    fun writeUserResult(writer: JsonWriter, result: UserResult?) {
        if (result == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, result.userId)
        writer.name("name")
        stringAdapter.toJson(writer, result.name)
        writer.name("rank")
        longAdapter.toJson(writer, result.rank)
        writer.name("total")
        longAdapter.toJson(writer, result.score)
        writer.name("profilePicUrl")
        stringAdapter.toJson(writer, result.profilePicUrl)
        writer.name("userName")
        stringAdapter.toJson(writer, result.userName)
        writer.name("pro")
        // Only the whole value is checked for null. A null pro is still written through the
        // nullable adapter, as JSON null.
        nullableBooleanAdapter.toJson(writer, result.pro)
        writer.endObject()
    }

    /**
     * Capacity 32 matches "GeneratedJsonAdapter(UserResult)": 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserResult").append(')')
    }
}
