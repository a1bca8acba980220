/*
 * Converts LoginPhoneOtpSendRequest to and from a JSON object that holds one string under "phone".
 * The string adapter is fetched from Moshi once, at construction, and both directions use it.
 * fromJson skips unknown keys and rejects a null or absent phone.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginPhoneOtpSendRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginPhoneOtpSendRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val phoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun fromJson(reader: JsonReader): LoginPhoneOtpSendRequest {
    // Stays null until a "phone" key is read, so after the loop a null here means the key never
    // appeared. A repeated key overwrites the earlier value.
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once.
        0 -> phone = phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"x":1} the unknown key is skipped, phone is still null, and missingProperty is thrown.
    return LoginPhoneOtpSendRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginPhoneOtpSendRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    phoneAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  /**
   * Capacity 46 is the label's exact length: 21 + 24 + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LoginPhoneOtpSendRequest").append(')')
  }
}
