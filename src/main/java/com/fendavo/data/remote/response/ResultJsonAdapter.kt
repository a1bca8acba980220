/*
 * Reads and writes Result as a JSON object with two required int fields, sharing one Int adapter
 * for both. fromJson collects values into nullable locals while walking the object, then checks
 * that both were present before constructing Result; toJson emits totalScore then totalPoints.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * Positions here are the selectName results the when branches test: 0 is totalScore, 1 is
     * totalPoints.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalScore", "totalPoints")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "totalScore")

    override fun fromJson(reader: JsonReader): Result {
        var totalScore: Int? = null
        var totalPoints: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A later duplicate of the same key overwrites the earlier value.
                    totalScore = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore", "totalScore", reader)
                }

                1 -> {
                    totalPoints = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For input {"totalScore":5} the loop ends with totalPoints still null, so construction
        // fails with missingProperty for totalPoints.
        return Result(
            totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
            totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            // Null input always throws instead of producing JSON null, so nullable values need
            // this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("totalScore")
            this.intAdapter.toJson(writer, value.totalScore)
            writer.name("totalPoints")
            this.intAdapter.toJson(writer, value.totalPoints)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Result)"
    }
}
