/*
 * Converts QuizLessonProgressRequest to and from JSON with Moshi. fromJson reads _id into lessonId
 * through stringAdapter and the nested quiz object through quizAdapter, then requires both; toJson
 * writes them back in that order. The nested object is parsed by the QuizRequest adapter that
 * Moshi resolves, so a missing or null options inside it surfaces as an error from within this
 * call.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizLessonProgressRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<QuizLessonProgressRequest>() {
    /**
     * The JSON key is _id while the Kotlin property is lessonId, so both names are passed to the
     * Util error helpers below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "quiz")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "lessonId")
    private val quizAdapter: JsonAdapter<QuizRequest> = moshi.adapter(QuizRequest::class.java,
            emptySet(), "quiz")

    override fun fromJson(reader: JsonReader): QuizLessonProgressRequest {
        reader.beginObject()
        var lessonId: String? = null
        var quiz: QuizRequest? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name the property first and the JSON key second; for example, a null _id
                // reports lessonId with key _id.
                0 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId",
                    "_id", reader)
                1 -> quiz = quizAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz", "quiz",
                    reader)
            }
        }
        reader.endObject()
        var result0: String? = lessonId
        if (result0 == null) {
            throw Util.missingProperty("lessonId", "_id", reader)
        }
        var result1: QuizRequest? = quiz
        if (result1 == null) {
            throw Util.missingProperty("quiz", "quiz", reader)
        }
        return QuizLessonProgressRequest(
                lessonId = result0,
                quiz = result1
        )
    }

    /**
     * Writes _id before quiz, and a null request throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: QuizLessonProgressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.lessonId)
        writer.name("quiz")
        quizAdapter.toJson(writer, value_.quiz)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizLessonProgressRequest)"
}
