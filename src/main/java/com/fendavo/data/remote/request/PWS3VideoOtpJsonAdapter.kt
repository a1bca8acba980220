/*
 * Reads and writes PWS3VideoOtp as a one-key JSON object using Moshi's String adapter. fromJson
 * skips every key except "otp" and checks for it only after the object closes. toJson always
 * writes exactly that key.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PWS3VideoOtpJsonAdapter(moshi: Moshi) : JsonAdapter<PWS3VideoOtp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp")

  override fun fromJson(reader: JsonReader): PWS3VideoOtp {
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null otp fails here, while an absent key fails only at construction below.
        0 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PWS3VideoOtp(
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PWS3VideoOtp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value.otp)
    writer.endObject()
  }

  /**
   * Capacity 34 fits 21 + 12 + 1 characters exactly.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PWS3VideoOtp").append(')')
    }
}
