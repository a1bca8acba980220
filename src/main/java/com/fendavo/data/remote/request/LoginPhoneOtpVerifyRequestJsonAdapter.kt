/*
 * Converts LoginPhoneOtpVerifyRequest to and from a JSON object with the keys phone, otp,
 * referralData and branchData. Two adapters from Moshi cover all four fields. One non-null string
 * adapter serves the required pair and one nullable adapter serves the optional pair. Keys may
 * arrive in any order, and required ones are checked only after the object closes.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginPhoneOtpVerifyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginPhoneOtpVerifyRequest>() {
  /**
   * The index order here fixes the when branches below: 0 phone, 1 otp, 2 referralData, 3
   * branchData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "otp", "referralData",
      "branchData")

  private val phoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Same String type as phoneAdapter but typed nullable, so its result is stored without a null
   * check. branchData reuses it.
   */
  private val referralDataAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referralData")

  override fun fromJson(reader: JsonReader): LoginPhoneOtpVerifyRequest {
    var phone: String? = null
    var otp: String? = null
    var referralData: String? = null
    var branchData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        // otp shares phoneAdapter because both are required strings. A null value fails under the
        // name otp.
        1 -> otp = phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        // A JSON null and an absent key both leave the field null.
        2 -> referralData = referralDataAdapter.fromJson(reader)
        3 -> branchData = referralDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"phone":"1","otp":"2"} yields a request with both optional fields null.
    // Dropping otp throws missingProperty here.
    return LoginPhoneOtpVerifyRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        referralData = referralData,
        branchData = branchData,
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginPhoneOtpVerifyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    phoneAdapter.toJson(writer, value.phone)
    writer.name("otp")
    phoneAdapter.toJson(writer, value.otp)
    writer.name("referralData")
    // Null values are passed to the adapter too. The writer's serializeNulls setting decides
    // whether the key and the null appear.
    referralDataAdapter.toJson(writer, value.referralData)
    writer.name("branchData")
    referralDataAdapter.toJson(writer, value.branchData)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LoginPhoneOtpVerifyRequest").append(')')
  }
}
