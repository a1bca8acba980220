/*
 * Reads and writes a Badge as a JSON object with the keys _id, level, avatar and points, where _id
 * maps to the id property. fromJson walks the object once, matches each key against a fixed
 * options table and holds each value in a nullable local. It builds the Badge only after the
 * object closes, so the order of keys in the input does not matter. toJson writes the four keys in
 * one fixed order, and id and avatar share the same string adapter.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Badge>() {
    /**
     * The position of each key in this list is the index that selectName returns and that
     * fromJson's when branches on, so reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "level",
        "avatar",
        "points"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "level")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "points")

    override fun toString(): String {
        // 27 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 5 for
        // Badge and 1 for the closing parenthesis.
        val sb = StringBuilder(
            27
        )
        sb.append("GeneratedJsonAdapter(").append("Badge").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Badge {
        var id: String? = null
        var level: Int? = null
        var avatar: String? = null
        var points: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws unexpectedNull at once, while a key
                // absent from the object is only caught after endObject by missingProperty; a
                // repeated key overwrites the earlier value, so the last one wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "_id", reader
                )
                1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "level", "level", reader
                )
                2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avatar", "avatar", reader
                )
                3 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "points", "points", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Badge(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            level = level
                ?: throw Util.missingProperty("level", "level", reader),
            avatar = avatar
                ?: throw Util.missingProperty("avatar", "avatar", reader),
            points = points
                ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Badge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("points")
        longAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
