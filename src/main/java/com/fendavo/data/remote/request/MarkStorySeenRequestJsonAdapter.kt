/*
 * Converts MarkStorySeenRequest to and from a JSON object with one string under storyId. The
 * string adapter is taken from Moshi once and used for both reading and writing. Reading ignores
 * other keys and rejects a null or absent storyId.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarkStorySeenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkStorySeenRequest>() {
  /**
   * Only storyId yields 0. Any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storyId")

  private val storyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyId")

  override fun fromJson(reader: JsonReader): MarkStorySeenRequest {
    var storyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate storyId replaces the earlier value. An explicit null throws here.
        0 -> storyId = storyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId",
            "storyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // storyId is null here only when the key never appeared, as in {"id":"a"}, which throws
    // missingProperty.
    return MarkStorySeenRequest(
        storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MarkStorySeenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storyId")
    storyIdAdapter.toJson(writer, value.storyId)
    writer.endObject()
  }

  /**
   * Capacity 42 is the label's exact length: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MarkStorySeenRequest").append(')')
  }
}
