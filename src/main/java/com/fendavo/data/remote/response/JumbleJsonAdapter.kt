/*
 * Converts Jumble values to and from JSON objects with the keys statement, left and right. Left
 * and right are arrays of JumbleChoice, read and written through one list adapter that Moshi
 * resolves for List<JumbleChoice>. fromJson gathers the three values, skipping unknown keys, and
 * throws if any of them is JSON null or missing. toJson writes them back in the same order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class JumbleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Jumble>() {
  /**
   * Branch numbers 0 to 2 below are indexes into this list, so reordering it changes which local
   * each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statement", "left", "right")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statement")

  private val listAdapter: JsonAdapter<List<JumbleChoice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JumbleChoice::class.java),
      emptySet(), "left")

  override fun fromJson(reader: JsonReader): Jumble {
    var statement: String? = null
    var left: List<JumbleChoice>? = null
    var right: List<JumbleChoice>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          statement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statement",
              "statement", reader)
        }
        1 -> {
          left = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left", "left", reader)
        }
        2 -> {
          right = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right",
              reader)
        }
      }
    }
    reader.endObject()
    // All three properties are required. A missing one fails only after the whole object has been
    // consumed, and the error names both the property and the key.
    return Jumble(
        statement = statement ?: throw Util.missingProperty("statement", "statement", reader),
        left = left ?: throw Util.missingProperty("left", "left", reader),
        right = right ?: throw Util.missingProperty("right", "right", reader)
    )
  }

  /**
   * A null Jumble is rejected; callers that need null output must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Jumble?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statement")
    stringAdapter.toJson(writer, value.statement)
    writer.name("left")
    listAdapter.toJson(writer, value.left)
    writer.name("right")
    listAdapter.toJson(writer, value.right)
    writer.endObject()
  }

  /**
   * Capacity 28 is 21 characters for the prefix, 6 for Jumble and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Jumble").append(')')
  }
}
