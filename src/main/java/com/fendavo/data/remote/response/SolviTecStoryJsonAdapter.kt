/*
 * Converts SolviTecStory to and from JSON with Moshi, where user, name, rank and total are all
 * required strings handled by one String adapter. fromJson fills nullable locals as the keys
 * arrive in any order. It rejects an explicit null at once and an absent key after the object
 * ends. toJson writes the four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SolviTecStoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SolviTecStory>() {
    /**
     * The index order drives the when branches: 0 is user, 1 is name, 2 is rank and 3 is total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "name", "rank", "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "user")

    override fun fromJson(reader: JsonReader): SolviTecStory {
        var user: String? = null
        var name: String? = null
        var rank: String? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    // rank and total are kept as strings, so any numeric meaning is left to the
                    // code that reads the model.
                    rank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank",
                        "rank", reader)
                }
                3 -> {
                    total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total", reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here. For instance, an object with user and name but no rank
        // passes the first two checks and throws at rank.
        user ?: throw Util.missingProperty(
            "user", "user", reader
        )
        name ?: throw Util.missingProperty(
            "name", "name", reader
        )
        rank ?: throw Util.missingProperty("rank", "rank", reader)
        total ?: throw Util.missingProperty("total", "total", reader)
        return SolviTecStory(
            user = user,
            name = name,
            rank = rank,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value_: SolviTecStory?) {
        // A null root value is refused, and nullSafe() is the way to allow it, as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("rank")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * The 44-character capacity is only a starting size, and the builder grows if needed.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SolviTecStory").append(')')
    }
}
