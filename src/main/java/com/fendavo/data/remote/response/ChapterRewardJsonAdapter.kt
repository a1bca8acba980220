/*
 * Converts between a JSON object and a ChapterReward. fromJson reads four known keys and skips any
 * others. It fails when imageUrl, text or highlight1 is null or absent, while highlight2 may be
 * absent or null and then stays null. toJson writes all four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChapterRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChapterReward>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "text", "highlight1",
      "highlight2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * highlight1Adapter and highlight2Adapter are separate instances requested for the same MelviLio
   * type; only fromJson treats their results differently.
   */
  private val highlight1Adapter: JsonAdapter<MelviLio> =
      moshi.adapter(MelviLio::class.java, emptySet(), "highlight1")

  private val highlight2Adapter: JsonAdapter<MelviLio> =
      moshi.adapter(MelviLio::class.java, emptySet(), "highlight2")

  /**
   * The capacity 35 is the exact length: 21 for the prefix, 13 for ChapterReward and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChapterReward").append(')') }

  override fun fromJson(reader: JsonReader): ChapterReward {
    var imageUrl: String? = null
    var text: String? = null
    var highlight1: MelviLio? = null
    var highlight2: MelviLio? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> highlight1 = highlight1Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "highlight1", "highlight1", reader)
        // There is no null check here, so a JSON null for highlight2 is kept, and an absent key
        // also leaves the local null.
        3 -> highlight2 = highlight2Adapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with imageUrl, text and highlight1 but no highlight2 yields
    // highlight2 = null. Dropping text instead throws missingProperty for text.
    return ChapterReward(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        highlight1 = highlight1 ?: throw Util.missingProperty("highlight1", "highlight1", reader),
        highlight2 = highlight2
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChapterReward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("highlight1")
    highlight1Adapter.toJson(writer, value_.highlight1)
    writer.name("highlight2")
    highlight2Adapter.toJson(writer, value_.highlight2)
    writer.endObject()
  }
}
