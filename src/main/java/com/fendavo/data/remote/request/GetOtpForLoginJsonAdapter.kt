/*
 * Reads and writes GetOtpForLogin as a JSON object with the string keys username, countryCode and
 * organizationId, using Moshi. fromJson walks the object once, stores each matched value in a
 * local and builds the result only when all three are present. toJson emits the same three keys in
 * that order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetOtpForLoginJsonAdapter(moshi: Moshi) : JsonAdapter<GetOtpForLogin>() {
  /**
   * Every field is required and non-null, so a JSON null fails inside the loop and a missing key
   * fails after endObject, naming the key.
   */
  public override fun fromJson(reader: JsonReader): GetOtpForLogin {
    var username: String? = null
    var countryCode: String? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                "username", reader)
        }
        1 -> {
            countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                "countryCode", reader)
        }
        2 -> {
            organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
                "organizationId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetOtpForLogin(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader), organizationId = organizationId ?: throw
        Util.missingProperty("organizationId", "organizationId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GetOtpForLogin?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value.organizationId)
    writer.endObject()
  }

  /**
   * 36 = 21 + 14 + 1, the length of the returned string.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GetOtpForLogin").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("username", "countryCode",
      "organizationId")

  /**
   * One String adapter serves all three fields; "username" is only the name given at lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")
}
