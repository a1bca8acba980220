/*
 * Maps VerifyOtpRequest to and from a JSON object with four required string fields, using one
 * string adapter for all of them. fromJson walks the object's names, matches each against options
 * by index, and builds the model only after endObject, once it can check that every field arrived.
 * toJson writes the four names back in a fixed order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VerifyOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpRequest>() {
  /**
   * This order is what fromJson depends on: selectName returns 0 for "username" through 3 for
   * "organizationId", and the when branches use those indexes. "client_id" is the JSON name for
   * the clientId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "otp", "client_id",
      "organizationId")

  /**
   * One adapter serves all four fields because each is a String. Its result is nullable, so every
   * call site does its own null check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun fromJson(reader: JsonReader): VerifyOtpRequest {
    reader.beginObject()
    var username: String? = null
    var otp: String? = null
    var clientId: String? = null
    var organizationId: String? = null
    // If a key is repeated in the input, it is read again and the later value replaces the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
              reader)
        }
        1 -> {
          otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        }
        2 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id",
              reader)
        }
        3 -> {
          organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
              "organizationId", reader)
        }
      }
    }
    reader.endObject()
    // A JSON null fails inside the loop through unexpectedNull, while a key that never appeared
    // fails here through missingProperty. Both report the Kotlin name and then the JSON name, for
    // example "clientId" and "client_id".
    return VerifyOtpRequest(
          username = username ?: throw Util.missingProperty("username", "username", reader),
          otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
          clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
          organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organizationId",
              reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: VerifyOtpRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("otp")
    stringAdapter.toJson(writer, value.otp)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value.organizationId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VerifyOtpRequest").append(')')
  }
}
