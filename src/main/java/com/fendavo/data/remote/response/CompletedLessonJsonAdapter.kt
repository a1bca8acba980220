/*
 * Reads and writes a CompletedLesson as a JSON object, passing each key's value to a per-type
 * adapter that Moshi resolves once in the constructor. fromJson collects values in any key order
 * into nullable locals and builds the object only after endObject. The four scalar fields are
 * required, while quiz and jumble are optional.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompletedLessonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedLesson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "category", "completed",
      "score", "quiz", "jumble")

  /**
   * One String adapter serves both "_id" and "category".
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "completed")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "score")

  private val quizAdapter: JsonAdapter<CompletedQuiz> =
      moshi.adapter(CompletedQuiz::class.java, emptySet(), "quiz")

  private val jumbleAdapter: JsonAdapter<CompletedJumble> =
      moshi.adapter(CompletedJumble::class.java, emptySet(), "jumble")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CompletedLesson").append(')') }

  override fun fromJson(reader: JsonReader): CompletedLesson {
    var id: String? = null
    var category: String? = null
    var completed: Boolean? = null
    var score: Long? = null
    var quiz: CompletedQuiz? = null
    var jumble: CompletedJumble? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
            reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        2 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)
        // A number that cannot be held exactly in a Long makes the reader throw rather than
        // truncate.
        3 -> score = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        // There is no null check here, so an explicit null and an absent key both leave quiz null;
        // the same holds for jumble below.
        4 -> quiz = quizAdapter.fromJson(reader)
        5 -> jumble = jumbleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key throws via missingProperty, while a present key holding null has
    // already thrown via unexpectedNull above. Both messages carry the property name and the JSON
    // name.
    return CompletedLesson(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        quiz = quiz,
        jumble = jumble
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletedLesson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("completed")
    booleanAdapter.toJson(writer, value.completed)
    writer.name("score")
    longAdapter.toJson(writer, value.score)
    // Quiz and jumble are passed through even when null, so their keys are always written and the
    // value that follows is left to those adapters.
    writer.name("quiz")
    quizAdapter.toJson(writer, value.quiz)
    writer.name("jumble")
    jumbleAdapter.toJson(writer, value.jumble)
    writer.endObject()
  }
}
