/*
 * Converts Task to and from JSON with Moshi. fromJson stores known keys in nullable locals and
 * skips unknown ones. After the object closes, it builds the Task and throws when category or
 * videos is missing or null. toJson writes category, text and videos in that order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Task>() {
  /**
   * Indices 0, 1 and 2 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "text", "videos")

  private val categoryAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * The adapter is typed as nullable; the non-null rule for videos is enforced in fromJson, not
   * here.
   */
  private val videosAdapter: JsonAdapter<List<Video>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Video::class.java), emptySet(), "videos")

  /**
   * The capacity 26 is the exact output length: 21 characters of prefix, 4 of name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Task").append(')') }

  override fun fromJson(reader: JsonReader): Task {
    var category: String? = null
    var text: String? = null
    var videos: List<Video>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        1 -> text = textAdapter.fromJson(reader)
        // A JSON null for videos throws at once, while an empty array is accepted as an empty
        // list.
        2 -> videos = videosAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("videos", "videos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only text may be absent; a missing category or videos throws, naming the property.
    return Task(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        text = text,
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  /**
   * Throws on null input; nullSafe() allows null to be written instead.
   */
  override fun toJson(writer: JsonWriter, value: Task?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("videos")
    videosAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}
