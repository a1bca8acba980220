/*
 * Converts PwRefreshTokenResponse to and from a JSON object with success and data keys. A Boolean
 * adapter and a PwRefreshToken adapter are resolved from Moshi at construction. The nested token
 * object is handed whole to the second adapter, so its own key checks run inside this fromJson and
 * its failures surface here.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PwRefreshTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PwRefreshTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val pwRefreshTokenAdapter: JsonAdapter<PwRefreshToken> =
      moshi.adapter(PwRefreshToken::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): PwRefreshTokenResponse {
    // Boolean? rather than Boolean lets the loop tell an absent success key from false; a reply
    // without that key fails in the missing-property check.
    var success: Boolean? = null
    var data_: PwRefreshToken? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("success", "success", reader)
        1 -> data_ = pwRefreshTokenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PwRefreshTokenResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: PwRefreshTokenResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, response.success)
    writer.name("data")
    pwRefreshTokenAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * The capacity 44 is exactly 21 characters of "GeneratedJsonAdapter(" plus 22 of
   * "PwRefreshTokenResponse" plus 1 for ")".
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PwRefreshTokenResponse").append(')')
  }
}
