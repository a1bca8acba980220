/*
 * Converts UpdatedStreamAssessmentData to and from JSON using five adapters fetched from the Moshi
 * instance at construction, with one String adapter shared by id and category. fromJson gathers
 * keys in any order into nullable locals. It requires _id, category, completed and score to be
 * present and non-null, but leaves quiz and jumble null whether they are absent or explicit nulls.
 * toJson writes all six keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedStreamAssessmentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatedStreamAssessmentData>() {

    /**
     * Positions 0 to 5 are the branch numbers in the when of fromJson, so the two lists must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "category", "completed", "score", "quiz", "jumble"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "completed"
    )
    /**
     * Long parsing of score rejects fractional input such as 7.5.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "score"
    )
    private val completedQuizAdapter: JsonAdapter<CompletedQuiz> = moshi.adapter(
        CompletedQuiz::class.java, emptySet(), "quiz"
    )
    private val completedJumbleAdapter: JsonAdapter<CompletedJumble> = moshi.adapter(
        CompletedJumble::class.java, emptySet(), "jumble"
    )

    override fun toJson(writer: JsonWriter, value_: UpdatedStreamAssessmentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("completed")
        this.booleanAdapter.toJson(writer, value_.completed)
        writer.name("score")
        this.longAdapter.toJson(writer, value_.score)
        writer.name("quiz")
        // quiz and jumble are handed to their adapters even when null, since both properties are
        // nullable.
        this.completedQuizAdapter.toJson(writer, value_.quiz)
        writer.name("jumble")
        this.completedJumbleAdapter.toJson(writer, value_.jumble)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdatedStreamAssessmentData {
        var id: String? = null
        var category: String? = null
        var completed: Boolean? = null
        var score: Long? = null
        var quiz: CompletedQuiz? = null
        var jumble: CompletedJumble? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the six returns -1 and is skipped along with its value; a repeated key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull(
                            "category", "category",
                            reader
                        )
                    }
                }
                2 -> {
                    // completed must be a JSON boolean: null fails here, and a string such as
                    // "true" is rejected by the Boolean adapter.
                    completed = booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw Util.unexpectedNull(
                            "completed", "completed", reader
                        )
                    }
                }
                3 -> {
                    score = longAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                // The two optional nested objects have no null check, so "quiz": null leaves quiz
                // null and the constructor accepts it.
                4 -> quiz = completedQuizAdapter.fromJson(reader)
                5 -> jumble = completedJumbleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject; an object with _id, category and
        // completed but no score fails on score.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (completed == null) {
            throw Util.missingProperty("completed", "completed", reader)
        }
        if (score == null) {
            throw Util.missingProperty("score", "score", reader)
        }
        return UpdatedStreamAssessmentData(id, category, completed, score, quiz, jumble)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"UpdatedStreamAssessmentData"+")"
    }
}
