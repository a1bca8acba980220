/*
 * Converts a CompletedJumble to and from a JSON object with a single key, "right". The array
 * itself goes to a List<CompletedJumbleChoice> adapter that Moshi resolves once at construction.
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
class CompletedJumbleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedJumble>() {
  private val options: JsonReader.Options = JsonReader.Options.of("right")

  private val listAdapter: JsonAdapter<List<CompletedJumbleChoice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompletedJumbleChoice::class.java), emptySet(), "right")

  /**
   * Capacity 37 is the result's exact length: 21 for the prefix, 15 for the class name and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CompletedJumble").append(')') }

  override fun fromJson(reader: JsonReader): CompletedJumble {
    var right: List<CompletedJumbleChoice>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "right". A repeated key overwrites the earlier list, and an explicit null
      // throws at once.
      when (reader.selectName(options)) {
        0 -> right = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "right" key leaves the local null, so this throws rather than build an object
    // without a list.
    return CompletedJumble(
        right = right ?: throw Util.missingProperty("right", "right", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletedJumble?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("right")
    listAdapter.toJson(writer, value.right)
    writer.endObject()
  }
}
