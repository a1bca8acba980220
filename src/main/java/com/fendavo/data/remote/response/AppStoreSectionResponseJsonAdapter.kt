/*
 * Converts AppStoreSectionResponse to and from JSON with the keys statusCode, message and data.
 * The two strings share one String adapter. The payload is handed to the adapter Moshi returns for
 * AppStoreSectionData, so an apps list nested inside data is validated by that adapter. fromJson
 * accepts keys in any order, skips unknown ones and builds the object only after endObject. A
 * missing key or a JSON null in any field throws.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppStoreSectionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStoreSectionResponse>() {
  /**
   * Each index matches a when branch: 0 is statusCode, 1 is message, 2 is data. Reordering the
   * names without reordering the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
      "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * A failure inside the nested payload, such as a null apps array, surfaces from this adapter's
   * fromJson call.
   */
  private val dataAdapter: JsonAdapter<AppStoreSectionData> =
      moshi.adapter(AppStoreSectionData::class.java, emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: AppStoreSectionResponse?) {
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

  public override fun fromJson(reader: JsonReader): AppStoreSectionResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: AppStoreSectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        // The local is named data_ and that name is passed to Util as the property name, while
        // "data" is passed as the JSON key.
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
    // All three checks run only after the loop, so {"message":"m","data":{"apps":[]}} parses both
    // of its keys and then fails on the missing statusCode.
    return AppStoreSectionResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AppStoreSectionResponse").append(')')
  }
}
