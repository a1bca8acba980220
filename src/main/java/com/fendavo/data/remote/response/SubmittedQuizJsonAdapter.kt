package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Binds [SubmittedQuiz] to JSON by delegating field serialization to Moshi's built-in adapters for
 * the primitive members defined on the data class.
 */
class SubmittedQuizJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittedQuiz>() {

    /**
     * Index order must match the when branches: 0 is challenge, 1 is score and 2 is points.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "score", "points")
    private val challengeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "challenge")
    /**
     * One Long adapter reads and writes both score and points.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "score")

    /** Serializes a [SubmittedQuiz] into JSON by emitting each field of the data class. */
    override fun toJson(writer: JsonWriter, quiz: SubmittedQuiz?) {
        // A null quiz is refused here; writing a nullable quiz needs the nullSafe() wrapper.
        if (quiz == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("challenge"); challengeAdapter.toJson(writer, quiz.challenge)
        writer.name("score"); longAdapter.toJson(writer, quiz.score)
        writer.name("points"); longAdapter.toJson(writer, quiz.points)
        writer.endObject()
    }

    /** Parses a JSON object into a [SubmittedQuiz], rejecting null or missing required fields. */
    override fun fromJson(reader: JsonReader): SubmittedQuiz? {
        var challenge: String? = null
        var score: Long? = null
        var points: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> challenge = challengeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
                // A JSON null for score or points fails here; it never defaults to 0.
                1 -> score = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                2 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                -1 -> {
                    // Unknown keys and their values are consumed so extra server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each of the three fields is required, and an absent key throws here after the object has
        // been read.
        return SubmittedQuiz(
            challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
            score ?: throw Util.missingProperty("score", "score", reader),
            points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    /** Describes this adapter using Moshi's generated-adapter label. */
    override fun toString(): String = buildString(35) {
        // Capacity 35 = 21 for "GeneratedJsonAdapter(" + 13 for "SubmittedQuiz" + 1 for ")".
        append("GeneratedJsonAdapter(").append("SubmittedQuiz").append(')')
    }
}
