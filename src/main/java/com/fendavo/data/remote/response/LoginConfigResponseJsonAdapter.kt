/*
 * Reads and writes LoginConfigResponse as a JSON object with "statusCode", "message" and "data".
 * The nested "data" object is handed to the LoginServices adapter taken from Moshi. fromJson
 * collects values into nullable locals in whatever order the keys appear and checks for missing
 * ones only after the object closes; toJson emits the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginConfigResponse>() {
  private val options: Options = Options.of("statusCode", "message", "data")

  /**
   * One String adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<LoginServices> = moshi.adapter(LoginServices::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): LoginConfigResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: LoginServices? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index follows the order of options, and -1 means a key outside that list.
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
          // A JSON null under "data" throws, and the error names both the property "data_" and the
          // key "data".
          data = dataAdapter.fromJson(reader) ?:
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
    // If any of the three keys is missing, missingProperty throws here, even when the others were
    // read.
    return LoginConfigResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 41 equals the length of "GeneratedJsonAdapter(LoginConfigResponse)": 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoginConfigResponse").append(')')
  }
}
