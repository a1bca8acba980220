/*
 * Converts FollowUnfollowUserRequest to and from a JSON object whose only key is userId. fromJson
 * skips unknown keys and keeps the last userId if the key repeats. It throws if userId is null or
 * absent. toJson writes the single key.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowUnfollowUserRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowUnfollowUserRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun fromJson(reader: JsonReader): FollowUnfollowUserRequest {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = userIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unread by selectName, so skipName consumes it before
          // skipValue discards the value that follows.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FollowUnfollowUserRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null. Wrapping this adapter with
   * nullSafe() handles null before this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: FollowUnfollowUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    userIdAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FollowUnfollowUserRequest").append(')') }
}
