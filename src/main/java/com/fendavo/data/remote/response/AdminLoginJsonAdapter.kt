/*
 * Converts AdminLogin to and from a JSON object with the keys "phones" and "service", both
 * required and non-null. The phones array is read and written by a List<String> adapter obtained
 * from Moshi, and the service by a String adapter. fromJson gathers values while skipping unknown
 * keys. It then builds AdminLogin after the object closes, throwing if either key was absent.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AdminLoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdminLogin>() {
  /**
   * Index 0 is "phones" and 1 is "service", matching the when branches in fromJson.
   */
  private val options: Options = Options.of("phones", "service")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "phones")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "service")

  override fun toJson(writer: JsonWriter, value: AdminLogin?) {
    if (value == null) {
      // Null input throws; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phones")
    listOfStringAdapter.toJson(writer, value.phones)
    writer.name("service")
    stringAdapter.toJson(writer, value.service)
    writer.endObject()
  }

  /**
   * Capacity 32 is 21 for "GeneratedJsonAdapter(" plus 10 for "AdminLogin" plus 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdminLogin").append(')')
  }

  override fun fromJson(reader: JsonReader): AdminLogin {
    var phones: List<String>? = null
    var service: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws here, before the missing-property check; an empty
        // phones array is accepted.
        0 -> phones = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phones",
            "phones", reader)
        1 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
            "service", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so an absent key is reported once the whole object has been read.
    return AdminLogin(
        phones = phones ?: throw Util.missingProperty("phones", "phones", reader),
        service = service ?: throw Util.missingProperty("service", "service", reader)
    )
  }
}
