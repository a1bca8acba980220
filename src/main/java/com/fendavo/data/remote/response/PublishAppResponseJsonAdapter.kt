/*
 * Reads and writes PublishAppResponse as a JSON object with statusCode, message and data keys.
 * Both strings go through one String adapter and the data value through an AppData adapter, both
 * taken from Moshi when the adapter is constructed. fromJson collects values in local nullables
 * while scanning keys in any order, then checks that all three were present; toJson emits them in
 * a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.AppData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PublishAppResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishAppResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("statusCode", "message", "data")

  /**
   * The lookup is labelled statusCode, yet this same instance also reads and writes message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val appDataAdapter: JsonAdapter<AppData> = moshi.adapter(AppData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): PublishAppResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: AppData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails here, separately from an absent key, which
        // fails after the loop.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        2 -> data_ = appDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishAppResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: PublishAppResponse?) {
    // Null is refused rather than written as JSON null; a caller that needs null wraps this
    // adapter with nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, response.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.name("data")
    appDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PublishAppResponse").append(')')
  }
}
