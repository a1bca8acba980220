/*
 * Converts TelreniaBufferTimeData to and from a JSON object with the keys "start" and "mm". Both
 * fields are required and have no defaults, so fromJson needs no bitmask or reflection. It
 * collects the two strings, skips unknown keys, and calls the constructor directly.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TelreniaBufferTimeDataJsonAdapter(moshi: Moshi) : JsonAdapter<TelreniaBufferTimeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "mm")

  /**
   * One non-null String adapter serves both keys.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "start")

  public override fun fromJson(reader: JsonReader): TelreniaBufferTimeData {
    reader.beginObject()
    var start: String? = null
    var mm: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // If a key repeats, the later value replaces the earlier one.
          start = this.stringAdapter.fromJson(reader)
          // A key given as JSON null fails here, while an absent key fails after the loop with
          // missingProperty.
          if (start == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }

        1 -> {
          mm = this.stringAdapter.fromJson(reader)
          if (mm == null) {
            throw Util.unexpectedNull("mm", "mm", reader)
          }
        }
      }
    }

    reader.endObject()
    if (start == null) {
      throw Util.missingProperty("start", "start", reader)
    }

    if (mm == null) {
      throw Util.missingProperty("mm", "mm", reader)
    }

    return TelreniaBufferTimeData(start, mm)
  }

  /**
   * Always writes both keys, in the order start, mm.
   */
  public override fun toJson(writer: JsonWriter, value: TelreniaBufferTimeData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("start")
    this.stringAdapter.toJson(writer, value.start)
    writer.name("mm")
    this.stringAdapter.toJson(writer, value.mm)
    writer.endObject()
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" + "TelreniaBufferTimeData" + ")"
  }
}
