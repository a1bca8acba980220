/*
 * Reads and writes SolviTecStoriesResponse as a JSON object with keys "statusCode", "message" and
 * "data". One string adapter handles both text fields. The list adapter hands each array element
 * to Moshi's adapter for SolviTecStoryData. fromJson collects values first and checks for missing
 * keys only after the object ends, while toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SolviTecStoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolviTecStoriesResponse>() {
  /**
   * Index 0, 1 and 2 here correspond to the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statusCode")

  /**
   * Uses a parameterized List type, so each element is parsed by Moshi's adapter for
   * SolviTecStoryData.
   */
  private val listAdapter: JsonAdapter<List<SolviTecStoryData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolviTecStoryData::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SolviTecStoriesResponse)"

  /**
   * Unknown keys are skipped, and a later duplicate key replaces the earlier value.
   */
  override fun fromJson(reader: JsonReader): SolviTecStoriesResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<SolviTecStoryData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A JSON null for "data" throws. An empty array is accepted and yields an empty list.
        2 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys absent after the closing brace throws, checked in the order
    // statusCode, message, data.
    return SolviTecStoriesResponse(statusCode ?: throw Util.missingProperty("statusCode",
        "statusCode", reader), message ?: throw Util.missingProperty("message", "message",
        reader), data ?: throw Util.missingProperty("data_", "data", reader))
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SolviTecStoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    // Each list element is written by the element adapter taken from Moshi.
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
