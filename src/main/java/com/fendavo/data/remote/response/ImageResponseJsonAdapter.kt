/*
 * Converts ImageResponse to and from a JSON object with the keys statusCode, message and data.
 * fromJson reads the names in any order into nullable locals, and builds the object only after the
 * JSON object closes. toJson hands off to writeResponse, which writes the three keys in a fixed
 * order. Both directions reuse the String and ImageData adapters that are fetched once from Moshi
 * at construction.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ImageResponse>() {
  /**
   * The index order here is what the when branches in fromJson match on: 0 is statusCode, 1 is
   * message and 2 is data. Change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")
  private val imageDataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
      emptySet(), "data")
  public override fun toJson(writer: JsonWriter, value: ImageResponse?): Unit = writeResponse(writer, value)
  public override fun fromJson(reader: JsonReader): ImageResponse {
    reader.beginObject()
    var statusCode: String? = null
    var message: String? = null
    var data: ImageData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. An explicit JSON null throws at once rather
        // than waiting for the missing check.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> data = imageDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // Keys absent from the input throw here, checked in field order. So {"statusCode":"200"} fails
    // on message.
    return ImageResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  fun writeResponse(writer: JsonWriter, response: ImageResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, response.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.name("data")
    imageDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
	    append("GeneratedJsonAdapter(").append("ImageResponse").append(')') }
}
