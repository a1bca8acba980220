/*
 * Reads and writes TelreniaActivityData as a flat JSON object of seven required keys. The adapters
 * for String, Boolean, Long and List<Quiz> are resolved once from Moshi at construction and reused
 * for every call. fromJson keeps each value in a nullable local until the object closes, then
 * requires all seven. A missing key fails with missingProperty naming both the property and the
 * JSON key, so an error can report id alongside _id. toJson emits the same seven keys in table
 * order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TelreniaActivityDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TelreniaActivityData>() {
  /**
   * The order of these names defines indices 0 to 6 in the when branch of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "completed",
      "totalScore",
      "totalPoints",
      "maxTimeMillis",
      "quizchallenges",
      "startedAt")

  /**
   * One adapter serves both _id and startedAt; the trailing name only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  /**
   * Shared by totalScore, totalPoints and maxTimeMillis.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalScore")

  /**
   * Types.newParameterizedType keeps the Quiz element type, so Moshi decodes each element as Quiz
   * rather than as a generic map.
   */
  private val quizChallengesAdapter: JsonAdapter<List<Quiz>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Quiz::class.java), emptySet(),
      "quizChallenges")

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(TelreniaActivityData)": 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TelreniaActivityData").append(')')
    }

  override fun fromJson(reader: JsonReader): TelreniaActivityData {
    var id: String? = null
    var completed: Boolean? = null
    var totalScore: Long? = null
    var totalPoints: Long? = null
    var maxTimeMillis: Long? = null
    var quizChallenges: List<Quiz>? = null
    var startedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. For example,
      // totalScore 5 followed by totalScore 9 yields 9.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)
        2 -> totalScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore",
            "totalScore", reader)
        3 -> totalPoints = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints",
            "totalPoints", reader)
        4 -> maxTimeMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTimeMillis",
            "maxTimeMillis", reader)
        // The JSON key is all lowercase, unlike the property quizChallenges, and both names are
        // passed to the error.
        5 -> quizChallenges = quizChallengesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quizChallenges", "quizchallenges", reader)
        6 -> startedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedAt",
            "startedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so with both _id and startedAt absent, the error names id.
    return TelreniaActivityData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        totalScore = totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
        totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints",
            reader),
        maxTimeMillis = maxTimeMillis ?: throw Util.missingProperty("maxTimeMillis",
            "maxTimeMillis", reader),
        quizChallenges = quizChallenges ?: throw Util.missingProperty("quizChallenges",
            "quizchallenges", reader),
        startedAt = startedAt ?: throw Util.missingProperty("startedAt", "startedAt", reader)
    )
  }

  /**
   * A null value is rejected; callers wanting null output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TelreniaActivityData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("totalScore")
    longAdapter.toJson(writer, value_.totalScore)
    writer.name("totalPoints")
    longAdapter.toJson(writer, value_.totalPoints)
    writer.name("maxTimeMillis")
    longAdapter.toJson(writer, value_.maxTimeMillis)
    // The lowercase key is written back so the output round-trips through fromJson.
    writer.name("quizchallenges")
    quizChallengesAdapter.toJson(writer, value_.quizChallenges)
    writer.name("startedAt")
    stringAdapter.toJson(writer, value_.startedAt)
    writer.endObject()
  }
}
