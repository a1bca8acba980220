/*
 * Converts PwRefreshToken to and from a JSON object whose access_token and refresh_token keys map
 * to the camelCase properties. Both strings go through one String adapter from Moshi. fromJson
 * skips unknown keys and requires both tokens, and toJson writes them back under the snake_case
 * keys.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PwRefreshTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PwRefreshToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): PwRefreshToken {
    var accessToken: String? = null
    var refreshToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The errors carry both names, the Kotlin property first and the JSON key second, so a
        // null access_token reports accessToken and access_token.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "access_token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PwRefreshToken(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader)
    )
  }

  /**
   * Writes access_token before refresh_token, matching the options order, though the reader
   * accepts the keys in either order.
   */
  override fun toJson(writer: JsonWriter, token: PwRefreshToken?) {
    if (token == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, token.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, token.refreshToken)
    writer.endObject()
  }

  /**
   * Capacity 36 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "PwRefreshToken" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PwRefreshToken").append(')')
  }
}
