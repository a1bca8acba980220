/*
 * Converts GeneralResponse to and from a JSON object with statusCode and message strings, sharing
 * one String adapter for both. Values are collected into nullable locals while scanning, and the
 * constructor is reached only once both have been seen.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeneralResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeneralResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GeneralResponse" + ")"

  override fun fromJson(reader: JsonReader): GeneralResponse {
    var statusCode: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows options: 0 is statusCode, 1 is message and -1 is any other key. For -1
      // both the name and the value are skipped to keep the reader aligned.
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        // An explicit JSON null here throws at once, unlike a missing key, which is caught after
        // the loop.
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeneralResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message =  message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeneralResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
