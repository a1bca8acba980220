/*
 * Converts StreamModuleCompetitionPreview to and from JSON with Moshi's streaming API. fromJson
 * walks the object once, maps each recognised key by index into a local nullable, and skips any
 * other key along with its value. The object is constructed only after endObject, when all four
 * required fields can be checked. toJson writes the four keys in a fixed order, using the JSON
 * name _id rather than the property name id.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "USELESS_CAST")
public class StreamModuleCompetitionPreviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamModuleCompetitionPreview>() {
  /**
   * Positions 0 to 3 must match the branches in fromJson; reordering this list without changing
   * the when would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon", "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StreamModuleCompetitionPreview").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): StreamModuleCompetitionPreview {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var start: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Util calls take the Kotlin property name first and the JSON key second, which is why
        // id and _id differ here. An explicit null value throws at once.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        3 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local at this point means its key never appeared. The named arguments are checked in
    // order, so an object holding only _id and title fails on icon.
    return StreamModuleCompetitionPreview(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamModuleCompetitionPreview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.endObject()
  }
}
