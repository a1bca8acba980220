/*
 * Converts StreamModuleInfo to and from a JSON object through Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each key against options. It parses the value with a
 * shared String or Long adapter and builds the class only after every required key was seen.
 * toJson writes the same seven keys back.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamModuleInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamModuleInfo>() {
  /**
   * A name's position in this list is the index selectName returns, so it must stay in step with
   * the branch numbers 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon",
      "progressPct", "start", "end", "resUrl")

  /**
   * One String adapter serves all six string fields, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "progressPct")

  /**
   * Each field starts null so absent can be told from present. An explicit JSON null throws
   * unexpectedNull at once, while a key never seen throws missingProperty after the object ends. A
   * repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): StreamModuleInfo {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var progressPct: Long? = null
    var start: String? = null
    var end: String? = null
    var resUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> progressPct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct",
            "progressPct", reader)
        4 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        5 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        6 -> resUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resUrl", "resUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole value are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The transient properties take their defaults here: isLocked true, the others false or null.
    return StreamModuleInfo(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct",
            reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        resUrl = resUrl ?: throw Util.missingProperty("resUrl", "resUrl", reader)
    )
  }

  /**
   * Keys are written in a fixed order. Transient state is dropped, so a round trip resets it.
   */
  public override fun toJson(writer: JsonWriter, value: StreamModuleInfo?) {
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
    writer.name("progressPct")
    longAdapter.toJson(writer, value.progressPct)
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.name("resUrl")
    stringAdapter.toJson(writer, value.resUrl)
    writer.endObject()
  }

  /**
   * 38 is the exact length of GeneratedJsonAdapter(StreamModuleInfo).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StreamModuleInfo").append(')')
    }
}
