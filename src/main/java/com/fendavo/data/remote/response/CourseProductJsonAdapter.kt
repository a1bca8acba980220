/*
 * Reads and writes CourseProduct JSON objects, mapping "_id" to id alongside "resId" and
 * "category". fromJson accepts keys in any order, skips unknown ones and builds the product only
 * after the object closes. It throws a JsonDataException naming the property and its JSON key when
 * a value is null or missing. toJson writes the keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.utils.common.CurriculumCourseProductCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "category")

  /**
   * One String adapter serves both id and resId; the "id" argument only labels it in lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val categoryAdapter: JsonAdapter<CurriculumCourseProductCategory> =
      moshi.adapter(CurriculumCourseProductCategory::class.java, emptySet(), "category")

  override fun fromJson(reader: JsonReader): CourseProduct {
    reader.beginObject()
    var id: String? = null
    var resId: String? = null
    var category: CurriculumCourseProductCategory? = null
    while (reader.hasNext()) {
      // Index 0 is "_id", 1 is "resId", 2 is "category", following their order in options; -1
      // means an unlisted key.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
            reader)
        2 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's whole value, including any nested object, so unexpected
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is caught here, after endObject, not while reading.
    return CourseProduct(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
      category = category ?: throw Util.missingProperty("category", "category", reader)
    )
  }

  /**
   * Nullable products need this adapter wrapped with nullSafe, which handles null before this
   * method is reached.
   */
  override fun toJson(writer: JsonWriter, value: CourseProduct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("resId")
    stringAdapter.toJson(writer, value.resId)
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "CourseProduct" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CourseProduct").append(')')
  }
}
