/*
 * Converts MaterialVideoAccessRequest to and from a JSON object of four required strings. One
 * non-null string adapter from Moshi handles every field in both directions. fromJson accepts keys
 * in any order, skips unknown ones and checks for absent keys only after endObject. toJson always
 * writes courseId, moduleId, materialId and lang in that order.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaterialVideoAccessRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaterialVideoAccessRequest>() {
  /**
   * Positions 0 to 3 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseId", "moduleId",
      "materialId", "lang")

  /**
   * Shared by all four fields, since each has the non-null String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  override fun fromJson(reader: JsonReader): MaterialVideoAccessRequest {
    var courseId: String? = null
    var moduleId: String? = null
    var materialId: String? = null
    var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch throws at once on an explicit null and names the offending key.
        0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "courseId", reader)
        1 -> moduleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleId",
            "moduleId", reader)
        2 -> materialId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("materialId",
            "materialId", reader)
        3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value, nested content included, leaves the reader on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"lang":"en","courseId":"c","moduleId":"m"} reaches here with materialId null.
    // Arguments are checked top to bottom, so missingProperty names the first absent field in this
    // order.
    return MaterialVideoAccessRequest(
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
        moduleId = moduleId ?: throw Util.missingProperty("moduleId", "moduleId", reader),
        materialId = materialId ?: throw Util.missingProperty("materialId", "materialId", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MaterialVideoAccessRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseId")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("moduleId")
    stringAdapter.toJson(writer, value.moduleId)
    writer.name("materialId")
    stringAdapter.toJson(writer, value.materialId)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.endObject()
  }

  /**
   * Capacity 48 is the label's exact length: 21 + 26 + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MaterialVideoAccessRequest").append(')')
  }
}
