/*
 * Converts StoryVideoRequest to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each name against a one-entry options table, keeps the "storyId" string, skips
 * every other member, and builds the request only after the closing brace. toJson writes the
 * object back with exactly that one key.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class StoryVideoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoryVideoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyId")

  /**
   * Capacity 39 is 21 prefix characters plus 17 for the class name plus the closing parenthesis,
   * the exact label length.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StoryVideoRequest").append(')') }

  public override fun fromJson(reader: JsonReader): StoryVideoRequest {
    var storyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once instead of reaching the missing-property error after
        // endObject; a repeated key simply overwrites the earlier value.
        0 -> storyId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("storyId", "storyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoryVideoRequest(
        storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoryVideoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storyId")
    stringAdapter.toJson(writer, value_.storyId)
    writer.endObject()
  }
}
