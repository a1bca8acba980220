/*
 * Reads and writes OnboardingInfo with Moshi, using a String adapter for the required category and
 * a List<Video> adapter for the optional video. fromJson scans the keys into nullable locals.
 * After endObject it requires only category. toJson writes category, then video.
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
class OnboardingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingInfo>() {
  /**
   * Index 0 maps to category and 1 maps to video in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "video")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val listOfVideoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
      "video")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OnboardingInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): OnboardingInfo {
    var category: String? = null
    var video: List<Video>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        // Unlike category, whatever this adapter returns is stored as is, null included, so a JSON
        // null or a missing video leaves the field null.
        1 -> video = listOfVideoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only category is checked here; {"category":"x"} alone yields OnboardingInfo with video null.
    return OnboardingInfo(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        video = video
    )
  }

  override fun toJson(writer: JsonWriter, value: OnboardingInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("video")
    // The possibly null video list is passed straight to the list adapter; no branch here skips
    // it.
    listOfVideoAdapter.toJson(writer, value.video)
    writer.endObject()
  }
}
