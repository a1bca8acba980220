/*
 * Parses and writes FollowUnfollowUserData as a JSON object with follower, followee and connection
 * keys. Both user fields go through one String adapter and the flag through a primitive Boolean
 * adapter. Every field is required, so a null value throws as soon as it is read and a missing key
 * throws after the object is closed. Unknown keys are skipped, so extra fields in the input are
 * ignored.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowUnfollowUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<FollowUnfollowUserData>() {

    /**
     * Indices 0 to 2 follow this order and drive the when branches: follower, followee,
     * connection.
     */
    private val options = JsonReader.Options.of(
        "follower",
        "followee", "connection"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "follower"
    )
    /**
     * Built from the primitive boolean class, so connection is read as a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "connection"
    )

    override fun fromJson(reader: JsonReader): FollowUnfollowUserData {
        var follower: String? = null
        var followee: String? = null
        var connection: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    follower = stringAdapter.fromJson(reader)
                    if (follower == null) {
                        throw Util.unexpectedNull("follower", "follower", reader)
                    }
                }
                1 -> {
                    followee = stringAdapter.fromJson(reader)
                    if (followee == null) {
                        throw Util.unexpectedNull("followee", "followee", reader)
                    }
                }
                2 -> {
                    // A JSON null for connection raises unexpectedNull here rather than defaulting
                    // to false.
                    connection = booleanAdapter.fromJson(reader)
                    if (connection == null) {
                        throw Util.unexpectedNull("connection", "connection", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"follower":"a","connection":true} closes cleanly but then fails here with a
        // missing-property error for followee.
        return FollowUnfollowUserData(
            follower = follower ?: throw Util.missingProperty(
                "follower", "follower",
                reader
            ),
            followee = followee ?: throw Util.missingProperty(
                "followee", "followee",
                reader
            ),
            connection = connection ?: throw Util.missingProperty(
                "connection", "connection",
                reader
            )
        )
    }

    /**
     * value must be non-null; callers that need nullable output wrap this adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value: FollowUnfollowUserData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follower")
        stringAdapter.toJson(writer, value.follower)
        writer.name("followee")
        stringAdapter.toJson(writer, value.followee)
        writer.name("connection")
        booleanAdapter.toJson(writer, value.connection)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for FollowUnfollowUserData + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FollowUnfollowUserData")
            .append(')')
    }
}
