/*
 * Converts AllAppsResponse to and from a JSON object with the keys "statusCode", "message" and
 * "data". The two strings share one String adapter. The data array is handed whole to a List<App>
 * adapter from Moshi, so each element's format is set by the adapter Moshi holds for App. All
 * three keys are required and none may be JSON null, while unknown keys are skipped.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.App
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AllAppsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllAppsResponse>() {
  /**
   * selectName returns 0, 1 or 2 in this order, and -1 for any other key.
   */
  private val options: Options = Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val listOfAppAdapter: JsonAdapter<List<App>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, App::class.java), emptySet(), "data")

  override fun toJson(writer: JsonWriter, value: AllAppsResponse?) {
    if (value == null) {
      // Null input throws; nullSafe() is needed to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfAppAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 for "GeneratedJsonAdapter(" plus 15 for "AllAppsResponse" plus 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AllAppsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AllAppsResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<App>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null data array throws unexpectedNull, while an empty array yields an empty list.
        2 -> data = listOfAppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and throws missingProperty here, after the object
    // has been fully consumed.
    return AllAppsResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
