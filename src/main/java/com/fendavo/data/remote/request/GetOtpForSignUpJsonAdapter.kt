/*
 * Maps GetOtpForSignUp to and from a JSON object with the two string keys mobile and countryCode,
 * using Moshi. fromJson fills one local per key while walking the object and checks both after it
 * closes. toJson writes mobile first, then countryCode.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetOtpForSignUpJsonAdapter(moshi: Moshi) : JsonAdapter<GetOtpForSignUp>() {
  public override fun fromJson(reader: JsonReader): GetOtpForSignUp {
    var mobile: String? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is mobile and 1 is countryCode, matching options; any other key yields -1 and is
      // skipped.
      when (reader.selectName(options)) {
        0 -> {
            mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                "mobile", reader)
        }
        1 -> {
            countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                "countryCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"mobile":"5"} alone reaches this point with countryCode still null, so the
    // call throws for countryCode.
    return GetOtpForSignUp(
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GetOtpForSignUp?): Unit {
    // Null is accepted only if this adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value.mobile)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetOtpForSignUp").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobile")
}
