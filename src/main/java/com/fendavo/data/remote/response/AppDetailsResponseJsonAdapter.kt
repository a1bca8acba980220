/*
 * Converts AppDetailsResponse to and from a JSON object keyed statusCode, message and data.
 * Reading makes one pass over the object. It matches each key by its index in options and sends
 * both strings through one shared String adapter and the payload through the AppDetails adapter.
 * The object is built only after endObject, so an absent key fails there. Writing emits the three
 * keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppDetailsResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is statusCode, 1 is message,
   * 2 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val appDetailsAdapter: JsonAdapter<AppDetails> = moshi.adapter(AppDetails::class.java,
      emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: AppDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    appDetailsAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader):
      AppDetailsResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: AppDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once even though the local is nullable. A repeated key
        // overwrites, so the last value wins.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> data_ = appDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"statusCode":"200","message":"ok"} is read without error but throws here
    // because data is missing.
    return AppDetailsResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppDetailsResponse").append(')')
  }
}
