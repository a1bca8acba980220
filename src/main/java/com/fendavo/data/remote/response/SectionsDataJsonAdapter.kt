/*
 * Reads and writes SectionsData as a JSON object with one required "sections" key, handing the
 * array itself to a list-of-Section adapter obtained from Moshi. fromJson walks the object's
 * names, keeps the last "sections" value and skips any other name, then builds the result. toJson
 * writes that single key.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsData>() {
  /**
   * selectName returns 0 for "sections" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val listSectionAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(SectionsData)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SectionsData").append(')') }

  override fun fromJson(reader: JsonReader): SectionsData {
    var sections: List<Section>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and a repeated key overwrites the earlier list.
        0 -> sections = listSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SectionsData(
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    listSectionAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
