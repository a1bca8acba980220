/*
 * Converts LoginResponse to and from a JSON object with "statusCode", "message" and "data". The
 * "data" value is read and written by the LoginData adapter fetched from Moshi. Parsing accepts
 * keys in any order, ignores unknown ones, and fails if any of the three is null or absent;
 * writing emits them in that fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
  /**
   * The index order here fixes the when branches below: 0 is statusCode, 1 is message and 2 is
   * data.
   */
  private val options: Options = Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val loginDataAdapter: JsonAdapter<LoginData> = moshi.adapter(LoginData::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): LoginResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: LoginData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusCode", "statusCode", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
        }
        2 -> {
          // A second "data" key replaces the LoginData parsed from the first.
          data = loginDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so an object with "statusCode" and "message"
    // but no "data" throws missingProperty naming "data".
    return LoginResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    // Null is rejected before anything is written, so no partial object is started.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    loginDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 35 = 21 + 13 + 1, the length of "GeneratedJsonAdapter(LoginResponse)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
  }
}
