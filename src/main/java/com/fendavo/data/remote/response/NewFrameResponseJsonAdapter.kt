/*
 * Reads and writes NewFrameResponse as a JSON object with Moshi, sharing one String adapter for
 * statusCode and message and using a List<ProfileFrame> adapter for data. fromJson collects each
 * field into a nullable local while scanning keys. It then builds the response after endObject,
 * throwing if any of the three was absent. toJson emits them in the order statusCode, message,
 * data.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NewFrameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewFrameResponse>() {
  /**
   * Positions 0, 1 and 2 select the when branches in fromJson, so reordering these names means
   * reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statusCode")

  /**
   * Built from a parameterized List type so that Moshi looks up ProfileFrame's own adapter for
   * each element.
   */
  private val listOfProfileFrameAdapter: JsonAdapter<List<ProfileFrame>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileFrame::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NewFrameResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): NewFrameResponse {
    var statusCode: String? = null
    var message: String? = null
    var `data`: List<ProfileFrame>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // An empty JSON array is accepted and yields an empty list; only a null result throws.
        2 -> `data` = listOfProfileFrameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than the three known ones are consumed whole, value included, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewFrameResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = `data` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NewFrameResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfProfileFrameAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }
}
