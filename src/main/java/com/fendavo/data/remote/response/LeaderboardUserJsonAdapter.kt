/*
 * Converts LeaderboardUser values to and from JSON objects with seven keys, one for each
 * constructor property except isLast. isLast is neither read nor written, so it stays at its
 * default of false after parsing. fromJson stores each recognised key in a local and skips unknown
 * keys, and a repeated key overwrites the earlier value. rank and user are required and fail on
 * JSON null or absence, while the other five may be null or missing. toJson writes all seven keys
 * in the same order, using the same delegate adapters.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LeaderboardUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaderboardUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "profilePicUrl",
      "rank", "totalScore", "user", "userName", "total")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "rank")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "totalScore")

  /**
   * A separate String adapter for user, the only string property that is checked for null.
   */
  private val userAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user")

  override fun fromJson(reader: JsonReader): LeaderboardUser {
    var name: String? = null
    var profilePicUrl: String? = null
    var rank: Long? = null
    var totalScore: Long? = null
    var user: String? = null
    var userName: String? = null
    var total: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> profilePicUrl = stringAdapter.fromJson(reader)
        // rank comes through the primitive long adapter, and a null or missing rank becomes an
        // error rather than a null property.
        2 -> {
          rank = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        }
        // totalScore and total use the boxed adapter, so they accept JSON null and stay null when
        // absent.
        3 -> totalScore = nullableLongAdapter.fromJson(reader)
        4 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        5 -> userName = stringAdapter.fromJson(reader)
        6 -> total = nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // name, profilePicUrl and userName pass through as null when absent, and isLast takes its
    // default of false.
    return LeaderboardUser(
        name = name,
        profilePicUrl = profilePicUrl,
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        totalScore = totalScore,
        user = user ?: throw Util.missingProperty("user", "user", reader),
        userName = userName,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, value.profilePicUrl)
    writer.name("rank")
    longAdapter.toJson(writer, value.rank)
    writer.name("totalScore")
    nullableLongAdapter.toJson(writer, value.totalScore)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("total")
    nullableLongAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 characters for the prefix, 15 for LeaderboardUser and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LeaderboardUser").append(')')
  }
}
