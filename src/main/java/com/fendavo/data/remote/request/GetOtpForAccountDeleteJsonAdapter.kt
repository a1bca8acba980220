/*
 * Converts GetOtpForAccountDelete to and from JSON with Moshi, using the string keys phone,
 * countryCode and organizationId. fromJson collects each key into a local and builds the object
 * after the closing brace. toJson writes the keys in that fixed order, and both directions use one
 * shared String adapter.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetOtpForAccountDeleteJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetOtpForAccountDelete>() {
  /**
   * A repeated key keeps its last value. An explicit JSON null throws at once, while an absent key
   * throws only after endObject.
   */
  public override fun fromJson(reader: JsonReader): GetOtpForAccountDelete {
    var phone: String? = null
    var countryCode: String? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options or -1 for an unknown key, so the branch
      // numbers must follow the order of options.
      when (reader.selectName(options)) {
        0 -> {
            phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                "phone", reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetOtpForAccountDelete(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader), organizationId = organizationId ?: throw
        Util.missingProperty("organizationId", "organizationId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GetOtpForAccountDelete?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value.organizationId)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the type name and 1
   * for ')'.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetOtpForAccountDelete").append(')') }

  /**
   * These properties are set during construction, before either method can run.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "countryCode",
      "organizationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")
}
