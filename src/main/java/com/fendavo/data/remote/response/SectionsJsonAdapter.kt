/*
 * Reads and writes Sections as a JSON object with required "title" and "reportCategories" keys,
 * using a String adapter and a list-of-String adapter from Moshi. fromJson loops over names, fills
 * whichever local matches, skips unknown names, and checks for missing keys only after endObject.
 * toJson emits both keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Sections>() {
  /**
   * Index order matters: "title" maps to 0 and "reportCategories" to 1 in the when below; for
   * example, {"x":1,"title":"A"} yields -1 and then 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "reportCategories")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val reportCategoriesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "reportCategories")

  /**
   * 30 equals the length of "GeneratedJsonAdapter(Sections)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Sections").append(')') }

  override fun fromJson(reader: JsonReader): Sections {
    var title: String? = null
    var reportCategories: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws unexpectedNull here; a key that is absent
        // is caught later by missingProperty.
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> reportCategories = reportCategoriesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportCategories", "reportCategories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title is reported before a missing reportCategories, since the elvis checks run in
    // argument order.
    return Sections(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        reportCategories = reportCategories ?: throw Util.missingProperty("reportCategories",
            "reportCategories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Sections?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("reportCategories")
    reportCategoriesAdapter.toJson(writer, value.reportCategories)
    writer.endObject()
  }
}
