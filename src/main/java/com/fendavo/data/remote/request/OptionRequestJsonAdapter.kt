/*
 * Converts OptionRequest to and from a JSON object. fromJson reads the object's keys in any order
 * and stores them in two nullable locals, using Long and Boolean adapters fetched once from the
 * given Moshi instance. It builds the object only after the closing brace, which is where a
 * missing key is caught. toJson writes both keys in a fixed order.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptionRequest>() {
  /**
   * The branch indices below follow this list's order: 0 is position and 1 is choice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "choice")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "position")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "choice")

  override fun fromJson(reader: JsonReader): OptionRequest {
    var position: Long? = null
    var choice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once. If the key is repeated, the later value
        // overwrites the earlier one.
        0 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        1 -> choice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choice",
            "choice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and the missing-property error names both
    // the Kotlin and the JSON name.
    return OptionRequest(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        choice = choice ?: throw Util.missingProperty("choice", "choice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OptionRequest?) {
    if (value == null) {
      // A null input is rejected rather than written as JSON null; callers that need null must
      // wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    longAdapter.toJson(writer, value.position)
    writer.name("choice")
    booleanAdapter.toJson(writer, value.choice)
    writer.endObject()
  }

  /**
   * Capacity 35 equals 21 + 13 + 1, the exact lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OptionRequest").append(')')
    }
}
