/*
 * Converts a JSON object with the keys followers, followings, connection and self into a
 * ProfileNetworkData and back, using Moshi's streaming reader and writer. fromJson gathers each
 * value into a local variable and builds the object only after the closing brace. The two Long
 * values are required, so a JSON null or a missing key throws. The two Boolean values may be null
 * or absent. toJson writes all four names in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
@StabilityInferred(parameters = 0)
class ProfileNetworkDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileNetworkData>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering these
     * strings changes which branch of fromJson handles which key.
     */
    private val options = JsonReader.Options.of("followers", "followings", "connection", "self")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "followers")
    /**
     * The boxed Boolean type makes Moshi hand back its null-tolerant Boolean adapter, which lets
     * connection and self carry JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "connection")

    override fun fromJson(reader: JsonReader): ProfileNetworkData {
        reader.beginObject()
        var followersId: Long? = null
        var followingsId: Long? = null
        var connectionId: Boolean? = null
        var selfId: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // Follower
                    followersId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers", "followers", reader)
                1 ->
                    // Following
                    followingsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followings", "followings", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // connectionId null.
                2 ->
                    // Is Connected
                    connectionId = booleanAdapter.fromJson(reader)
                3 ->
                    // Is self
                    selfId = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"followers":3,"followings":5} gives connection = null and self = null, while
        // {"followers":3} throws missingProperty for followings.
        return ProfileNetworkData(
            followers = followersId ?: throw Util.missingProperty("followers", "followers", reader),
            followings = followingsId ?: throw Util.missingProperty("followings", "followings", reader),
            connection = connectionId,
            self = selfId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileNetworkData?) {
        if (value == null) {
            // Only non-null values are accepted; nullable callers must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followers")
        longAdapter.toJson(writer, value.followers)
        writer.name("followings")
        longAdapter.toJson(writer, value.followings)
        writer.name("connection")
        // A null connection is passed to the nullable adapter, and the writer's serializeNulls
        // setting decides whether the name is then kept.
        booleanAdapter.toJson(writer, value.connection)
        writer.name("self")
        booleanAdapter.toJson(writer, value.self)
        writer.endObject()
    }

    /**
     * The capacity is exactly the result length: 21 for the prefix, 18 for the type name and 1 for
     * the closing parenthesis, which makes 40.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("ProfileNetworkData").append(')').toString()
}
