/*
 * Reads and writes Sequence as a JSON object whose only required key is "fileName", delegating the
 * string to a Moshi String adapter. fromJson keeps the last fileName seen, skips other names, and
 * throws if the key was null or never appeared. toJson writes just that key.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SequenceJsonAdapter(moshi: Moshi) : JsonAdapter<Sequence>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileName")

  private val fileNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  /**
   * 30 is the exact length of "GeneratedJsonAdapter(Sequence)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Sequence").append(')') }

  override fun fromJson(reader: JsonReader): Sequence {
    var fileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileName = fileNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "fileName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue after skipName consumes the unknown member's value, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sequence(
        fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Sequence?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileName")
    fileNameAdapter.toJson(writer, value.fileName)
    writer.endObject()
  }
}
