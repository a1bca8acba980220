/*
 * Converts ByteActivityResponse to and from a JSON object with statusCode, message and data. The
 * data object is passed to the ByteActivityData adapter that Moshi supplies. fromJson accepts the
 * keys in any order and skips unknown ones. All three keys must be present and non-null before the
 * result is built.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class ByteActivityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ByteActivityResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * One String adapter reads and writes both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<ByteActivityData> =
      moshi.adapter(ByteActivityData::class.java, emptySet(), "data")

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "ByteActivityResponse" + 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ByteActivityResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ByteActivityResponse {
    reader.beginObject()

    var statusCode: String? = null
    var message: String? = null
    var data: ByteActivityData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // An exception thrown while reading the nested object propagates from here, so one bad
        // inner field rejects the whole response.
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read, and the first missing
    // key in argument order is the one reported.
    return ByteActivityResponse(
        statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        data ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ByteActivityResponse?) {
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
}
