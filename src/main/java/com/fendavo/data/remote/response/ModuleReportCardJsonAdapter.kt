/*
 * Reads and writes ModuleReportCard as a JSON object holding only title and icon, both required
 * non-null strings. The other properties are local state: fromJson leaves them at their defaults,
 * and toJson drops them.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleReportCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModuleReportCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ModuleReportCard {
    var title: String? = null
    var icon: String? = null
    // Any key other than title or icon is skipped through the -1 branch.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A null title or icon threw inside the loop. An absent one throws here, with title checked
    // first.
    reader.endObject()
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (icon == null) {
      throw Util.missingProperty("icon", "icon", reader)
    }
    // Only title and icon are passed, so streamId and moduleId start null, isCurrent starts false,
    // isLocked starts true and isVisible starts false. Values set before a toJson and fromJson
    // round trip are lost.
    return ModuleReportCard(
        title = title,
        icon = icon
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ModuleReportCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 prefix characters, plus 16 for ModuleReportCard, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ModuleReportCard").append(')')
  }
}
