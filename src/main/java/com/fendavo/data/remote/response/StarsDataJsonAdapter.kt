/*
 * Reads and writes StarsData as a JSON object with ten keys. fromJson scans the keys in any order
 * and keeps each value in a nullable local. After endObject it checks that all nine required
 * values arrived; only newTickEarned may be absent or null. Four shared adapters cover the fields
 * by type: one for all six Longs, one for the rules list, one for both tick lists and one for the
 * single tick. toJson writes the keys in options order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StarsDataJsonAdapter(moshi: Moshi) : JsonAdapter<StarsData>() {
  /**
   * Order matters because selectName returns the index in this list: 0 is totalScore and 9 is
   * newTickEarned, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalScore", "courseScore",
      "byteScore", "competitionScore", "telreniaScore", "subjectScore", "rules", "earnedTicks",
      "nextTicks", "newTickEarned")

  /**
   * Uses the primitive long type, and this one adapter decodes all six score fields even though
   * the name passed is totalStars.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "totalStars")

  private val rulesAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "rules")

  private val tickListAdapter: JsonAdapter<List<Tick>> = moshi.adapter<List<Tick>>(
      Types.newParameterizedType(List::class.java, Tick::class.java), emptySet(), "earnedTicks")

  /**
   * Typed as nullable because newTickEarned is the only optional field.
   */
  private val tickAdapter: JsonAdapter<Tick?> = moshi.adapter<Tick?>(Tick::class.java, emptySet(),
      "newTickEarned")

  /**
   * Capacity 31 is the label length: 21 prefix characters, 9 for StarsData and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StarsData").append(')') }

      override fun fromJson(reader: JsonReader): StarsData {
    // Each local stays null until its key is seen, which tells an absent key apart from one that
    // was read; a repeated key overwrites the earlier value.
    var totalScore: Long? = null
    var courseScore: Long? = null
    var byteScore: Long? = null
    var competitionScore: Long? = null
    var telreniaScore: Long? = null
    var subjectScore: Long? = null
    var rules: List<String>? = null
    var earnedTicks: List<Tick>? = null
    var nextTicks: List<Tick>? = null
    var newTickEarned: Tick? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, before the rest of the
        // object is read. The error names both the property totalStars and the JSON key
        // totalScore.
        0 -> totalScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalStars",
            "totalScore", reader)
        1 -> courseScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseScore",
            "courseScore", reader)
        2 -> byteScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byteScore",
            "byteScore", reader)
        3 -> competitionScore = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("competitionScore", "competitionScore", reader)
        4 -> telreniaScore = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("telreniaScore", "telreniaScore", reader)
        5 -> subjectScore = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subjectScore", "subjectScore", reader)
        6 -> rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules",
            reader)
        7 -> earnedTicks = tickListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earnedTicks",
            "earnedTicks", reader)
        8 -> nextTicks = tickListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextTicks",
            "nextTicks", reader)
        // There is no null check here, so an explicit null leaves newTickEarned null, the same as
        // a missing key.
        9 -> newTickEarned = tickAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only now, after the whole object has been read. For
    // example, an object without rules gets through the loop and then fails at the rules argument.
    return StarsData(
        totalStars = totalScore ?: throw Util.missingProperty("totalStars", "totalScore", reader),
        courseScore = courseScore ?: throw Util.missingProperty("courseScore", "courseScore",
            reader),
        byteScore = byteScore ?: throw Util.missingProperty("byteScore", "byteScore", reader),
        competitionScore = competitionScore ?: throw Util.missingProperty("competitionScore",
            "competitionScore", reader),
        telreniaScore = telreniaScore ?: throw Util.missingProperty("telreniaScore",
            "telreniaScore", reader),
        subjectScore = subjectScore ?: throw Util.missingProperty("subjectScore", "subjectScore",
            reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
        earnedTicks = earnedTicks ?: throw Util.missingProperty("earnedTicks", "earnedTicks",
            reader),
        nextTicks = nextTicks ?: throw Util.missingProperty("nextTicks", "nextTicks", reader),
        newTickEarned = newTickEarned
    )
  }

  /**
   * A null StarsData throws here instead of being written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: StarsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalScore")
    longAdapter.toJson(writer, value_.totalStars)
    writer.name("courseScore")
    longAdapter.toJson(writer, value_.courseScore)
    writer.name("byteScore")
    longAdapter.toJson(writer, value_.byteScore)
    writer.name("competitionScore")
    longAdapter.toJson(writer, value_.competitionScore)
    writer.name("telreniaScore")
    longAdapter.toJson(writer, value_.telreniaScore)
    writer.name("subjectScore")
    longAdapter.toJson(writer, value_.subjectScore)
    writer.name("rules")
    rulesAdapter.toJson(writer, value_.rules)
    writer.name("earnedTicks")
    tickListAdapter.toJson(writer, value_.earnedTicks)
    writer.name("nextTicks")
    tickListAdapter.toJson(writer, value_.nextTicks)
    writer.name("newTickEarned")
    tickAdapter.toJson(writer, value_.newTickEarned)
    writer.endObject()
  }
}
