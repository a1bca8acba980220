/*
 * Reads and writes PageFeaturesConfig as a JSON object whose disabled key holds an array of
 * strings. The list adapter comes from Moshi for the List<String> type. fromJson rejects a null or
 * absent disabled array and skips other keys, and toJson writes the one key.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageFeaturesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PageFeaturesConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disabled")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns a collection adapter
   * whose elements go through the String adapter.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "disabled")

  override fun fromJson(reader: JsonReader): PageFeaturesConfig {
    var disabled: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null is rejected.
        0 -> disabled = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
            "disabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageFeaturesConfig(
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageFeaturesConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    listAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 prefix characters plus 18 for the class name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PageFeaturesConfig").append(')')
  }
}
