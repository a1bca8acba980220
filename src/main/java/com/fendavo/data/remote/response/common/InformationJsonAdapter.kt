/*
 * Converts between a JSON object and an Information, requiring only "category" and leaving the
 * other keys optional. Parsed values stay in locals until the closing brace and then go to the
 * constructor; titleTextColor is neither read nor written, so every parsed object has it as null.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class InformationJsonAdapter(moshi: Moshi) : JsonAdapter<Information>() {

  /**
   * Indices 0 to 5 match the when branches in fromJson, so the order here and the order of the
   * branches must agree.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("category", "image", "title", "text", "video", "texts")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  /**
   * Shared by image, title and text; unlike category, a null result from it is stored instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image")

  private val videoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "video")

  private val textsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "texts")

  override fun fromJson(reader: JsonReader): Information {
    reader.beginObject()
    var category: String? = null
    var image: String? = null
    var title: String? = null
    var text: String? = null
    var video: List<Video>? = null
    var texts: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the table are skipped together with their values, so unknown server
          // fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        // For these optional keys, an absent key and an explicit null both end as null, so the
        // built object cannot tell the two apart.
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> video = videoAdapter.fromJson(reader)
        5 -> texts = textsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only a missing "category" throws; for example, {"title":"x"} fails here with a
    // missing-property error.
    return Information(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        image = image,
        title = title,
        text = text,
        video = video,
        texts = texts
    )
  }

  override fun toJson(writer: JsonWriter, value: Information?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in table order, and titleTextColor is dropped, so a round trip
    // through JSON loses it.
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("texts")
    textsAdapter.toJson(writer, value.texts)
    writer.endObject()
  }

  /**
   * Capacity 33 is the label's exact length: 21 characters for the prefix, 11 for "Information"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Information").append(')')
  }
}
