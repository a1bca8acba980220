/*
 * Converts AllFramesResponse to and from JSON. Parsing hands the data object to Moshi's AllFrames
 * adapter, so an error in the nested frames surfaces during this call. The two string fields share
 * one adapter, and every property must be present and non-null before the constructor runs.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AllFramesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AllFramesResponse>() {
  /**
   * Order fixes the selectName results: statusCode 0, message 1, data 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statusCode")

  /**
   * Resolved through Moshi, which finds AllFramesJsonAdapter for the annotated AllFrames class.
   */
  private val dataAdapter: JsonAdapter<AllFrames> =
      moshi.adapter(AllFrames::class.java, emptySet(), "data")

  /**
   * 39 = 21 prefix characters + 17 for AllFramesResponse + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AllFramesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AllFramesResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: AllFrames? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"message":"ok","x":1} sets message, skips x, and then fails after the loop
      // because statusCode and data were never set.
      when (reader.selectName(this.options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        2 -> data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllFramesResponse(
        statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllFramesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is always statusCode, message, data, whatever the input order was.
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
