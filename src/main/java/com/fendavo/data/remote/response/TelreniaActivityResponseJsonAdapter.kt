/*
 * Reads and writes the TelreniaActivityResponse envelope: two string fields plus a nested data
 * object. The nested object is handed whole to the adapter Moshi resolves for
 * TelreniaActivityData, so any missing or null key inside it throws from that adapter and aborts
 * this parse too. All three outer keys are required and non-null. Unknown keys at this level are
 * skipped.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TelreniaActivityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TelreniaActivityResponse>() {
  /**
   * Indices 0 to 2 here map to the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
      "message",
      "data")

  /**
   * Used for both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * Nested data goes to whichever adapter Moshi resolves for TelreniaActivityData.
   */
  private val dataAdapter: JsonAdapter<TelreniaActivityData> =
      moshi.adapter(TelreniaActivityData::class.java, emptySet(), "data")

  /**
   * Capacity 46 is the exact length of "GeneratedJsonAdapter(TelreniaActivityResponse)": 21 + 24 +
   * 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TelreniaActivityResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): TelreniaActivityResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: TelreniaActivityData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A JSON null for data fails here rather than being passed on as null.
        2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens only after endObject, so an unterminated object throws before any
    // result exists.
    return TelreniaActivityResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes statusCode, message and data in that order, delegating the nested object to
   * dataAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: TelreniaActivityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
