/*
 * Converts HomeSectionsData to and from a JSON object with the keys "category" and "title", both
 * required non-null strings. One string adapter serves both keys. fromJson fills nullable locals
 * in whatever order the keys appear and skips any other key. It throws if either value is null in
 * the JSON or absent altogether.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HomeSectionsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeSectionsData>() {
  /**
   * Index 0 is "category" and index 1 is "title", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * The capacity 38 is 21 for the prefix, 16 for "HomeSectionsData" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HomeSectionsData").append(')') }

  public override fun fromJson(reader: JsonReader): HomeSectionsData {
    var category: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once rather than waiting for the end of the object.
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For input such as {"title":"X"}, category is still null here, so missingProperty is thrown
    // for "category".
    reader.endObject()
    return HomeSectionsData(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Null input throws; otherwise category is written first, then title.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeSectionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
