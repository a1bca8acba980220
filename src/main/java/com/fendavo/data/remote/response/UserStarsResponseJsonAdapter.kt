/*
 * Converts UserStarsResponse to and from JSON. statusCode and message are required strings, and
 * data goes to the Moshi adapter for UserStarsData, so a failure inside the nested object surfaces
 * through this parse. Unknown keys are skipped, and a required key that is missing or null throws.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserStarsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStarsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * Shared by statusCode and message, since both are plain strings.
   */
  private val statusCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusCode")

  private val dataAdapter: JsonAdapter<UserStarsData> = moshi.adapter(UserStarsData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): UserStarsResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: UserStarsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = statusCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        // The property is reported as data_, while the JSON key stays data.
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of any unlisted key so parsing resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserStarsResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Rejects null input and writes the three keys in the order statusCode, message, data.
   */
  override fun toJson(writer: JsonWriter, value: UserStarsResponse?) {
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
   * 39 matches the length of "GeneratedJsonAdapter(UserStarsResponse)".
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserStarsResponse").append(')')
  }
}
