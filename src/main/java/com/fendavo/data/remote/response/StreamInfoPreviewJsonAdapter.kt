/*
 * Converts StreamInfoPreview to and from a JSON object with the keys _id, pathId, code, title and
 * icon, all handled by one shared String adapter. Reading matches each key against a prebuilt
 * options table and fills a nullable local for that field. It builds the object only after the
 * whole JSON object is consumed, so every key is required and none may be null. Writing emits the
 * same five keys in a fixed order and drops the transient flags, which therefore come back false
 * after a round trip.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamInfoPreviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamInfoPreview>() {
  /**
   * Index order must match the when branches in fromJson: _id is 0 and icon is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "pathId", "code", "title",
      "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): StreamInfoPreview {
    var id: String? = null
    var pathId: String? = null
    var code: String? = null
    var title: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
        }
        1 -> {
          pathId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathId", "pathId",
              reader)
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value are skipped explicitly, and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked here rather than per key, so a duplicated key simply keeps its last
    // value.
    return StreamInfoPreview(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      pathId = pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
      code = code ?: throw Util.missingProperty("code", "code", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamInfoPreview?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("_id")
      stringAdapter.toJson(writer, value.id)
      writer.name("pathId")
      stringAdapter.toJson(writer, value.pathId)
      writer.name("code")
      stringAdapter.toJson(writer, value.code)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("icon")
      stringAdapter.toJson(writer, value.icon)
      writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("StreamInfoPreview").append(')')
  }
}
