/*
 * Converts MyStreak to and from a JSON object with the keys streak and count, both handled by one
 * shared Long adapter. Parsing accepts the keys in any order and throws a JsonDataException if
 * either one is missing or null. Writing emits streak first, then count.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MyStreakJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyStreak>() {
    private val options: JsonReader.Options = JsonReader.Options.of("streak", "count")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "streak")

    override fun fromJson(reader: JsonReader): MyStreak {
        var streak: Long? = null
        var count: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"count":3,"streak":7,"x":true} the branches run 1, 0, -1, which yields
            // MyStreak(streak = 7, count = 3).
            when (reader.selectName(options)) {
                0 ->
                    streak =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streak", "streak", reader)
                1 ->
                    count =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both values are checked only after the closing brace, so an object holding just streak
        // fails here on count.
        return MyStreak(
            streak = streak ?: throw Util.missingProperty("streak", "streak", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyStreak?) {
        // Null values must be handled by a nullSafe() wrapper before they reach this adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("streak")
        longAdapter.toJson(writer, value.streak)
        writer.name("count")
        longAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyStreak)"
}
