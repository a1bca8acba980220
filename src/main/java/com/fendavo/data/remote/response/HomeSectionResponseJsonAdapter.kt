/*
 * Converts HomeSectionResponse to and from a JSON object whose statusCode, message and data keys
 * are all required. Both strings go through one adapter, and data is handed to the adapter Moshi
 * returns for HomeSectionData, so the nested object is fully parsed before the scan of this object
 * continues.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeSectionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeSectionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * One String adapter serves both statusCode and message, because both are plain non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<HomeSectionData> = moshi.adapter(HomeSectionData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): HomeSectionResponse {
    var statusCode: String? = null
    var message: String? = null
    var `data`: HomeSectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null for any of the three keys throws here, as with {"data": null}, while an absent
        // key is caught only after endObject.
        2 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, including any nested
          // objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeSectionResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        `data` = `data` ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeSectionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeSectionResponse").append(')') }
}
