/*
 * Converts VideoTextHtmlLessonProgressRequest to and from JSON, with a string adapter for "_id"
 * and a boolean adapter for "completed". On reading, unknown keys are skipped and the object is
 * built only after the whole JSON object is consumed. On writing, the two keys come out in a fixed
 * order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VideoTextHtmlLessonProgressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoTextHtmlLessonProgressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "completed")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lessonId")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  override fun fromJson(reader: JsonReader): VideoTextHtmlLessonProgressRequest {
    reader.beginObject()
    var lessonId: String? = null
    // Nullable holders let the code tell an absent key from a present one. Because false is a real
    // value for completed, null is the only marker for a key that was not seen.
    var completed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "_id", reader)
        }
        1 -> {
          completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed",
              reader)
        }
      }
    }
    reader.endObject()
    return VideoTextHtmlLessonProgressRequest(
          lessonId = lessonId ?: throw Util.missingProperty("lessonId", "_id", reader),
          completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: VideoTextHtmlLessonProgressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.lessonId)
    writer.name("completed")
    booleanAdapter.toJson(writer, value.completed)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("VideoTextHtmlLessonProgressRequest").append(')')
  }
}
