/*
 * Reads and writes the response envelope: the statusCode and message strings plus a nested data
 * object. The nested object goes to the adapter Moshi resolves for MyAllStreakDetail, so a failure
 * anywhere in the payload fails the whole envelope. All three keys are required, and unknown keys
 * are skipped.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyAllStreakDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyAllStreakDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * One String adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<MyAllStreakDetail> =
      moshi.adapter(MyAllStreakDetail::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MyAllStreakDetailResponse {
    var statusCode: String? = null
    var message: String? = null
    // The local is named data_, and error messages report that name alongside the JSON key data.
    var data_: MyAllStreakDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = stringAdapter.fromJson(reader)
          if (statusCode == null) {
            throw Util.unexpectedNull("statusCode", "statusCode", reader)
          }
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        2 -> {
          // A JSON null here throws at once rather than waiting for the missing-key checks after
          // the loop.
          data_ = dataAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported in this order: statusCode, message, then data_.
    if (statusCode == null) {
      throw Util.missingProperty("statusCode", "statusCode", reader)
    }
    if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    }
    if (data_ == null) {
      throw Util.missingProperty("data_", "data", reader)
    }
    return MyAllStreakDetailResponse(
        statusCode = statusCode,
        message = message,
        data = data_
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MyAllStreakDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order of the options list, although fromJson accepts them in any
    // order.
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 prefix characters, plus 25 for MyAllStreakDetailResponse, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MyAllStreakDetailResponse").append(')')
  }
}
