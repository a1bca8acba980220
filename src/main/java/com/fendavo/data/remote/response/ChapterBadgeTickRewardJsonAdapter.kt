/*
 * Turns a JSON object into a ChapterBadgeTickReward and back. fromJson matches each key against
 * options and sends the value to a shared string or highlight adapter. It builds the object only
 * after endObject, when it can tell which required keys never appeared. toJson writes all six keys
 * in a fixed order, whatever order they were read in.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChapterBadgeTickRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChapterBadgeTickReward>() {
  /**
   * Indices 0 to 5 match the when branches in fromJson, so reordering these names means reordering
   * the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "text",
      "highlight1", "highlight2", "value")

  /**
   * Shared by imageUrl, title and text, and also by value; value wraps it in nullSafe so that only
   * value accepts a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * One adapter serves both highlight1 and highlight2, since both have the same type.
   */
  private val highlightAdapter: JsonAdapter<BadgeTickHighlight> =
      moshi.adapter(BadgeTickHighlight::class.java, emptySet(), "highlight1")

  /**
   * The capacity 44 is the exact result length: 21 characters of prefix, 22 for
   * ChapterBadgeTickReward and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChapterBadgeTickReward").append(')') }

  override fun fromJson(reader: JsonReader): ChapterBadgeTickReward {
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent. A repeated key simply overwrites the earlier value.
    var imageUrl: String? = null
    var title: String? = null
    var text: String? = null
    var highlight1: BadgeTickHighlight? = null
    var highlight2: BadgeTickHighlight? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once with unexpectedNull,
        // before the rest of the object is read.
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        3 -> highlight1 = highlightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "highlight1", "highlight1", reader)
        4 -> highlight2 = highlightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "highlight2", "highlight2", reader)
        5 -> value = stringAdapter.nullSafe().fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping only the name would leave the reader
          // positioned on the unknown value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking title passes the loop, but throws missingProperty for title
    // here; value may stay null without error.
    return ChapterBadgeTickReward(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        highlight1 = highlight1 ?: throw Util.missingProperty("highlight1", "highlight1", reader),
        highlight2 = highlight2 ?: throw Util.missingProperty("highlight2", "highlight2", reader),
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChapterBadgeTickReward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("highlight1")
    highlightAdapter.toJson(writer, value_.highlight1)
    writer.name("highlight2")
    highlightAdapter.toJson(writer, value_.highlight2)
    writer.name("value")
    // A null value is written as a JSON null, so the value key is present in every output.
    stringAdapter.nullSafe().toJson(writer, value_.value)
    writer.endObject()
  }
}
