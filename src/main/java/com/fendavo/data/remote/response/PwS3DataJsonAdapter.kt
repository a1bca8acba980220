/*
 * Converts PwS3Data to and from a one-key JSON object, reading url through a String adapter taken
 * from Moshi and ignoring every other key.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PwS3DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PwS3Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): PwS3Data {
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "url":null entry fails here at once, while an object with no url key, such as {},
        // fails only after endObject.
        0 -> url = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PwS3Data(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data: PwS3Data?) {
    // Null throws instead of producing JSON null, so callers pass a value or use the nullSafe()
    // wrapper.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, data.url)
    writer.endObject()
  }

  /**
   * Capacity 30 matches the result's length: 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("PwS3Data").append(')')
  }
}
