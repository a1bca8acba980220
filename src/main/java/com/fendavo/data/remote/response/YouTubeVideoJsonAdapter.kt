/*
 * Converts between JSON objects and YouTubeVideo with Moshi's streaming reader and writer.
 * fromJson accepts keys in any order and stores each in a nullable local. Only after the object
 * closes does it build the video, so a missing required key fails at the end. toJson writes the
 * eight keys in a fixed order. isCurrent is neither read nor written, so decoded videos always
 * have it false.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class YouTubeVideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<YouTubeVideo>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches 0 to
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "media", "title",
      "thumbnail", "res", "serial", "durationSec", "completedAt")

  /**
   * A single String adapter serves all five required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "serial")

  /**
   * Nullable counterpart used only for completedAt, so an explicit JSON null there is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "completedAt")

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(YouTubeVideo)", so the builder never grows.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("YouTubeVideo").append(')') }

  override fun fromJson(reader: JsonReader): YouTubeVideo {
    reader.beginObject()
    var id: String? = null
    var media: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var res: String? = null
    var serial: Int? = null
    var durationSec: Int? = null
    var completedAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, naming both the property and the JSON key. A repeated
        // key simply overwrites, so the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        4 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
        5 -> serial = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial", "serial",
            reader)
        6 -> durationSec = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSec",
            "durationSec", reader)
        // Absent and null both leave completedAt null, so the two cases cannot be told apart.
        7 -> completedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its whole value, even a nested object, are consumed so the loop
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty here. For example, an object
    // lacking "serial" fails only after the whole object has been read.
    return YouTubeVideo(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader),
        serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
        durationSec = durationSec ?: throw Util.missingProperty("durationSec", "durationSec",
            reader),
        completedAt = completedAt
    )
  }

  /**
   * This adapter rejects a null video outright; callers needing nulls must wrap it with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: YouTubeVideo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("media")
    stringAdapter.toJson(writer, value.media)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("res")
    stringAdapter.toJson(writer, value.res)
    writer.name("serial")
    intAdapter.toJson(writer, value.serial)
    writer.name("durationSec")
    intAdapter.toJson(writer, value.durationSec)
    writer.name("completedAt")
    // Going through the nullable adapter lets a null completedAt be written instead of throwing.
    nullableStringAdapter.toJson(writer, value.completedAt)
    writer.endObject()
  }
}
