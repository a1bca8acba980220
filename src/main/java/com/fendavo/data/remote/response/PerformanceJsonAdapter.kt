/*
 * Reads and writes Performance as a two-key JSON object through Moshi, handing each number to the
 * Float or Long adapter Moshi supplies. Unknown keys are skipped, and the object is built only
 * after both keys have been read with non-null values.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<Performance>() {

    /**
     * Index 0 is "score" and 1 is "points", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "score",
        "points"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(), "score")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "points")

    override fun fromJson(reader: JsonReader): Performance {
        var score: Float? = null
        var points: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
              "score", reader)

                }
                1 -> {
                    points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
              "points", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value along with the name keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only here, so an object holding just "score" fails with an error
        // that names points.
        return Performance(
            score = score ?: throw Util.missingProperty("score", "score", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Performance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the length of "GeneratedJsonAdapter(Performance)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Performance").append(')')
    }
}
