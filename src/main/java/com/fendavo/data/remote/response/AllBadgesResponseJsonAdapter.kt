/*
 * Converts AllBadgesResponse to and from a JSON object with the keys "statusCode", "message" and
 * "data". Both strings go through one shared String adapter. The data array goes through a
 * List<Badge> adapter from Moshi, which decides how each badge element is read and written. Every
 * key is required and must not be JSON null, and unknown keys are skipped with their values. The
 * response is constructed only after the closing brace.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AllBadgesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllBadgesResponse>() {
  /**
   * selectName returns 0 for "statusCode", 1 for "message", 2 for "data" and -1 otherwise,
   * matching the branches in fromJson.
   */
  private val options: Options = Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val listOfBadgeAdapter: JsonAdapter<List<Badge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(),
      "data")

  override fun toJson(writer: JsonWriter, value: AllBadgesResponse?) {
    if (value == null) {
      // Null input throws; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfBadgeAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 for "GeneratedJsonAdapter(" plus 17 for "AllBadgesResponse" plus 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AllBadgesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AllBadgesResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<Badge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null data array throws at once, while an empty array gives an empty list; a repeated
        // key overwrites the earlier value.
        2 -> data = listOfBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and throws missingProperty here, after the whole
    // object has been read.
    return AllBadgesResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
