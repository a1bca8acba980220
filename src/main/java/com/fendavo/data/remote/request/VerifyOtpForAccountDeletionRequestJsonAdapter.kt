/*
 * Converts VerifyOtpForAccountDeletionRequest to and from JSON with Moshi, using one string
 * adapter for three fields and an Int adapter for otp. Reading is strict: a JSON null for any
 * known key fails at once, and a key still unset after the object closes fails when the request is
 * built.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOtpForAccountDeletionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyOtpForAccountDeletionRequest>() {
  /**
   * selectName returns 0 for phone through 3 for organizationId, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "countryCode", "otp",
      "organizationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Reads otp as a number that must be an exact Int, so 123456 parses while a fraction such as 4.5
   * makes the reader throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "otp")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("VerifyOtpForAccountDeletionRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyOtpForAccountDeletionRequest {
    var phone: String? = null
    var countryCode: String? = null
    var otp: Int? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)
        // The elvis throw turns a JSON null into a JsonDataException naming the field. A repeated
        // otp keeps the last value, and a null second value fails even after a valid first one.
        2 -> otp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        3 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
            "organizationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, so an object lacking otp is fully
    // consumed before missingProperty throws.
    return VerifyOtpForAccountDeletionRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "organizationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_:VerifyOtpForAccountDeletionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("otp")
    intAdapter.toJson(writer, value_.otp)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.endObject()
  }
}
