/*
 * Converts NotificationRegisterRequest to and from a JSON object holding only firebaseFcmToken.
 * The string adapter comes from Moshi once, at construction, and serves both reading and writing.
 * Reading skips other keys and fails on a null or absent token. Writing rejects a null request and
 * otherwise writes exactly one key.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationRegisterRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationRegisterRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firebaseFcmToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firebaseFcmToken")

  override fun fromJson(reader: JsonReader): NotificationRegisterRequest {
    var firebaseFcmToken: String? = null
    reader.beginObject()
    // Keys can come in any order, and a repeated firebaseFcmToken keeps the last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firebaseFcmToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firebaseFcmToken", "firebaseFcmToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the token is still null here, so missingProperty is thrown after the object has been
    // fully consumed.
    return NotificationRegisterRequest(
        firebaseFcmToken = firebaseFcmToken ?: throw Util.missingProperty("firebaseFcmToken",
            "firebaseFcmToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationRegisterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebaseFcmToken")
    stringAdapter.toJson(writer, value.firebaseFcmToken)
    writer.endObject()
  }

  /**
   * Capacity 49 is the label's exact length: 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NotificationRegisterRequest").append(')')
  }
}
