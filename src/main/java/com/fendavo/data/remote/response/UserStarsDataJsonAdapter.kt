/*
 * Converts UserStarsData to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, and builds the object only after the whole JSON object is consumed, so a
 * missing or null key fails with a Moshi data exception instead of giving a half-filled result.
 * toJson writes all seven keys back in a fixed order. The five scores share one Long adapter, and
 * the two lists use their own parameterized adapters, all taken once from the Moshi instance at
 * construction.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserStarsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStarsData>() {
  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * branches in fromJson; the first key, totalScore, is read into the totalStars property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalScore", "courseScore",
      "byteScore", "competitionScore", "subjectScore", "rules", "earnedTicks")

  /**
   * Despite its name, this one adapter reads and writes all five score fields.
   */
  private val totalStarsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalStars")

  private val rulesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "rules")

  private val earnedTicksAdapter: JsonAdapter<List<Tick>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Tick::class.java), emptySet(), "earnedTicks")

  override fun fromJson(reader: JsonReader): UserStarsData {
    // Each local stays null until its key is seen; a repeated key overwrites the earlier value.
    var totalStars: Long? = null
    var courseScore: Long? = null
    var byteScore: Long? = null
    var competitionScore: Long? = null
    var subjectScore: Long? = null
    var rules: List<String>? = null
    var earnedTicks: List<Tick>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, naming both the property and its JSON key, for
        // example totalStars and totalScore.
        0 -> totalStars = totalStarsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalStars", "totalScore", reader)
        1 -> courseScore = totalStarsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("courseScore", "courseScore", reader)
        2 -> byteScore = totalStarsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("byteScore", "byteScore", reader)
        3 -> competitionScore = totalStarsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("competitionScore", "competitionScore", reader)
        4 -> subjectScore = totalStarsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subjectScore", "subjectScore", reader)
        5 -> rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules",
            reader)
        6 -> earnedTicks = earnedTicksAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("earnedTicks", "earnedTicks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value leaves the reader at the next name, so unknown fields are ignored
          // rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen is reported here as a missing property, after endObject has consumed the
    // object.
    return UserStarsData(
        totalStars = totalStars ?: throw Util.missingProperty("totalStars", "totalScore", reader),
        courseScore = courseScore ?: throw Util.missingProperty("courseScore", "courseScore",
            reader),
        byteScore = byteScore ?: throw Util.missingProperty("byteScore", "byteScore", reader),
        competitionScore = competitionScore ?: throw
            Util.missingProperty("competitionScore", "competitionScore", reader),
        subjectScore = subjectScore ?: throw
            Util.missingProperty("subjectScore", "subjectScore", reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
        earnedTicks = earnedTicks ?: throw Util.missingProperty("earnedTicks", "earnedTicks",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserStarsData?) {
    if (value == null) {
      // Callers that may pass null must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalScore")
    totalStarsAdapter.toJson(writer, value.totalStars)
    writer.name("courseScore")
    totalStarsAdapter.toJson(writer, value.courseScore)
    writer.name("byteScore")
    totalStarsAdapter.toJson(writer, value.byteScore)
    writer.name("competitionScore")
    totalStarsAdapter.toJson(writer, value.competitionScore)
    writer.name("subjectScore")
    totalStarsAdapter.toJson(writer, value.subjectScore)
    writer.name("rules")
    rulesAdapter.toJson(writer, value.rules)
    writer.name("earnedTicks")
    earnedTicksAdapter.toJson(writer, value.earnedTicks)
    writer.endObject()
  }

  /**
   * 35 is the exact length of "GeneratedJsonAdapter(UserStarsData)", used as the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("UserStarsData").append(')')
  }
}
