/*
 * Converts between JSON objects and CompetitionResponse values for the keys statusCode, message
 * and data. fromJson stores each listed key's value in a local and skips any other key together
 * with its value. It builds the response once the object closes and throws if any of the three is
 * missing or null. toJson writes the three keys back in the same order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CompetitionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompetitionResponse>() {
  /**
   * Indexes 0, 1 and 2 here are the branch numbers used in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataListAdapter: JsonAdapter<List<CompetitionDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompetitionDetail::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): CompetitionResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<CompetitionDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        // Errors name the property data_ while the JSON key is data. A null or absent data fails,
        // so an empty result must arrive as an empty array.
        2 -> data = dataListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in the order statusCode, message, data, so only the first missing one is reported.
    return CompetitionResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null is refused; wrap the adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CompetitionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataListAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * "CompetitionResponse" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompetitionResponse").append(')')
  }
}
