/*
 * Reads and writes StreamModuleInfoPreview with Moshi's streaming API. fromJson matches each key
 * to an index in options, parses the value with one shared String adapter, and builds the object
 * only once all five keys are present. toJson emits the same five keys.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamModuleInfoPreviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamModuleInfoPreview>() {
  /**
   * The list order defines the indexes 0 to 4 that fromJson branches on. Keys outside it, such as
   * progressPct, fall to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon", "start",
      "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A null value throws at once through unexpectedNull. A missing key throws missingProperty only
   * after endObject, and a duplicate key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): StreamModuleInfoPreview {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var start: String? = null
    var end: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        4 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unmatched key and its value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // currModule, isLocked, isExpanded, isStarted and isCurrent are left at their constructor
    // defaults.
    return StreamModuleInfoPreview(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  /**
   * A nullable value needs nullSafe(). Transient fields are never written.
   */
  public override fun toJson(writer: JsonWriter, value: StreamModuleInfoPreview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  /**
   * 45 matches the length of the text built here.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StreamModuleInfoPreview").append(')')
    }
}
