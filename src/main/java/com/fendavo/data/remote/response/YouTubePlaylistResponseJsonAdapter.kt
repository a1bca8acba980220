/*
 * Converts YouTubePlaylistResponse to and from a JSON object with required statusCode, message and
 * data keys, where data is a JSON array. The array is parsed by a list adapter that Moshi builds
 * for List<YouTubeVideo>, and that adapter uses the one registered for YouTubeVideo on each
 * element.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class YouTubePlaylistResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YouTubePlaylistResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * Types.newParameterizedType keeps the element type that the bare List class would lose, so
   * Moshi can pick the YouTubeVideo element adapter.
   */
  private val dataAdapter: JsonAdapter<List<YouTubeVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, YouTubeVideo::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): YouTubePlaylistResponse {
    var statusCode: String? = null
    var message: String? = null
    var `data`: List<YouTubeVideo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // An empty array [] is accepted and yields an empty list; only a JSON null for data throws
        // here.
        2 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes any nested array or object, so unknown keys of any shape
          // are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YouTubePlaylistResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        `data` = `data` ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: YouTubePlaylistResponse?) {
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
   * 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("YouTubePlaylistResponse").append(')') }
}
