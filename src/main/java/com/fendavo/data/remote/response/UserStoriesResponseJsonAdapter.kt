/*
 * Converts UserStoriesResponse to and from JSON. It reads statusCode and message as strings and
 * data as a list whose elements go through the Moshi adapter for PublicProfileData. Keys may
 * arrive in any order, unknown ones are skipped, and a required key that is absent or null throws.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserStoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val statusCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusCode")

  /**
   * Built from a parameterized List type so each element passes through the element adapter; an
   * empty JSON array gives an empty list, and only null is rejected.
   */
  private val dataAdapter: JsonAdapter<List<PublicProfileData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PublicProfileData::class.java),
          emptySet(), "data")

  override fun fromJson(reader: JsonReader): UserStoriesResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<PublicProfileData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = statusCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        // Reports the property as data_ with the JSON key data.
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs before the constructor call, so the whole object is consumed before any
    // missing-property error is thrown.
    reader.endObject()
    return UserStoriesResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Rejects null input and writes statusCode, message and data in that order.
   */
  override fun toJson(writer: JsonWriter, value: UserStoriesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    statusCodeAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 41 is the length of "GeneratedJsonAdapter(UserStoriesResponse)".
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("UserStoriesResponse").append(')')
  }
}
