/*
 * Converts Section to and from a JSON object with the keys name and title, sharing one String
 * adapter for both. Both keys are required: a JSON null throws unexpectedNull as soon as it is
 * read, and a key still missing when the object ends throws missingProperty. Unknown keys are
 * skipped, and the output always has name and then title.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Section].
 */
class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
  /**
   * Index 0 is name and index 1 is title, the values selectName returns and the when branches
   * match on.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "title")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): Section {
    reader.beginObject()
    var name: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader))
  }

  override fun toJson(writer: JsonWriter, value: Section?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * 29 = 21 for the prefix + 7 for Section + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Section").append(')')
  }
}
