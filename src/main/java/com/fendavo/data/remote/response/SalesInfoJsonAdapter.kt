/*
 * Converts SalesInfo to and from JSON with a required string category and an optional video list.
 * Moshi builds the list adapter from the parameterized type List of Video. Reading accepts the
 * keys in any order and skips unknown ones; writing always emits category and then video.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SalesInfo].
 */
class SalesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SalesInfo>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("category", "video")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "category")

  private val videoListAdapter: JsonAdapter<List<Video>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
        "video")

  override fun fromJson(reader: JsonReader): SalesInfo {
    reader.beginObject()
    var category: String? = null
    // Named videos here but passed to the property video; unlike category it has no null check, so
    // a missing key and an explicit null both give a null list.
    var videos: List<Video>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> videos = videoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SalesInfo(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        video = videos)
  }

  override fun toJson(writer: JsonWriter, value: SalesInfo?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("video")
    videoListAdapter.toJson(writer, value.video)
    writer.endObject()
  }

  /**
   * 31 = 21 for the prefix + 9 for SalesInfo + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SalesInfo").append(')')
  }
}
