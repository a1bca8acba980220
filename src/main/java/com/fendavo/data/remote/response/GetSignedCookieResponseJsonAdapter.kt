/*
 * Maps GetSignedCookieResponse to and from JSON, where the JSON key data feeds the property
 * signedCookieData. fromJson sends each key to the SignedCookieData or Boolean sub-adapter, and
 * toJson writes data before success.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSignedCookieResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetSignedCookieResponse>() {
  /**
   * These keys are JSON names, not property names, so index 0 is data and 1 is success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "success")

  private val signedCookieDataAdapter: JsonAdapter<SignedCookieData> =
      moshi.adapter(SignedCookieData::class.java, emptySet(), "signedCookieData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetSignedCookieResponse" + ")"

  override fun fromJson(reader: JsonReader): GetSignedCookieResponse {
    var signedCookieData: SignedCookieData? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error passes both the property name signedCookieData and the JSON name data, so a
        // null at data reports both names.
        0 -> signedCookieData = signedCookieDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("signedCookieData", "data", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must be present: {"success":true} alone throws for signedCookieData after the
    // object is closed.
    return GetSignedCookieResponse(
        signedCookieData = signedCookieData ?: throw Util.missingProperty("signedCookieData",
            "data", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  /**
   * Writes the keys in the fixed order data then success, whatever order they arrived in.
   */
  override fun toJson(writer: JsonWriter, value_: GetSignedCookieResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    signedCookieDataAdapter.toJson(writer, value_.signedCookieData)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
