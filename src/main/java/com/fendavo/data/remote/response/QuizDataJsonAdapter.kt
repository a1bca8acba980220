/*
 * Converts between JSON objects and QuizData values for Moshi. fromJson reads the keys in any
 * order and hands each value to a child adapter. Once the object ends, it builds QuizData only if
 * all four fields were found. writeQuizData writes them back in the fixed order of the options
 * table. Every field is required, so no path accepts a null value.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A {@link JsonAdapter} for {@link QuizData} with Moshi.
 */
@StabilityInferred(parameters = 0)
class QuizDataJsonAdapter(moshi: Moshi) : JsonAdapter<QuizData>() {
    /**
     * selectName returns the position in this list, which fixes the branch numbers 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "passMarks", "retakeDays",
            "questions")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "id")

    /**
     * One int adapter reads both passMarks and retakeDays, since both are Int with no qualifier
     * annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "passMarks")

    private val questionsAdapter: JsonAdapter<List<Question>> =
            moshi.adapter<List<Question>>(Types.newParameterizedType(List::class.java, Question::class.java),
            emptySet<Annotation>(), "questions")

    override fun toJson(writer: JsonWriter, value: QuizData?) {
        writeQuizData(writer, value)
    }

    override fun fromJson(reader: JsonReader): QuizData {
        reader.beginObject()
        var id: String? = null
        var passMarks: Int? = null
        var retakeDays: Int? = null
        var questions: List<Question>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped whole; a key seen twice keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A JSON null for a required key fails here with the property and JSON names,
                    // before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    passMarks = intAdapter.fromJson(reader)
                    if (passMarks == null) {
                        throw Util.unexpectedNull("passMarks", "passMarks", reader)
                    }
                }
                2 -> {
                    retakeDays = intAdapter.fromJson(reader)
                    if (retakeDays == null) {
                        throw Util.unexpectedNull("retakeDays", "retakeDays", reader)
                    }
                }
                3 -> {
                    questions = questionsAdapter.fromJson(reader)
                    if (questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks fire only for keys that never appeared; for example
        // {"_id":"x","passMarks":5,"questions":[]} fails on retakeDays.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (passMarks == null) {
            throw Util.missingProperty("passMarks", "passMarks", reader)
        }
        if (retakeDays == null) {
            throw Util.missingProperty("retakeDays", "retakeDays", reader)
        }
        if (questions == null) {
            throw Util.missingProperty("questions", "questions", reader)
        }
        // questions may be an empty list; only its absence or a null is rejected.
        return QuizData(id, passMarks, retakeDays, questions)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "QuizData" + ")"
    }

    fun writeQuizData(writer: JsonWriter, value_: QuizData?) {
        // A null QuizData is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this call.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value_.id)
        writer.name("passMarks")
        intAdapter.toJson(writer, value_.passMarks)
        writer.name("retakeDays")
        intAdapter.toJson(writer, value_.retakeDays)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
