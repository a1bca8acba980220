/*
 * Converts CreateAppData to and from a JSON object with five string keys. A single String adapter,
 * taken from the supplied Moshi instance, handles every field. The options table maps each key to
 * a branch of the when in fromJson. Writing always emits all five keys in a fixed order, and
 * reading accepts them in any order and skips unknown keys. Reading fails if any of the five keys
 * is null or absent.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class CreateAppData(
 *   @Json(name = "_id") val id: String,
 *   @Json(name = "name") val name: String,
 *   @Json(name = "icon") val icon: String,
 *   @Json(name = "color") val color: String,
 *   @Json(name = "previewlink") val previewlink: String
 *  )
 * ```
 */
class CreateAppDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAppData>() {
  /**
   * _id sits at index 0 and feeds the Kotlin property id, so the JSON name and the constructor
   * name differ for this field only.
   */
  private val options: Options = Options.of("_id", "name", "icon", "color", "previewlink")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  
  public override fun toJson(writer: JsonWriter, value_: CreateAppData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("previewlink")
    stringAdapter.toJson(writer, value_.previewlink)
    writer.endObject()
  }
  
  public override fun fromJson(reader: JsonReader): CreateAppData {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var color: String? = null
    var previewlink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull receives the Kotlin name first and the JSON name second, which is why
        // this branch passes id and then _id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        4 -> previewlink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewlink",
            "previewlink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction, so the reader has consumed the whole object even when a
    // required key then turns out to be missing.
    reader.endObject()
    // Arguments are checked in the order written. For example, {"_id":"a","name":"b"} leaves icon
    // null and throws missingProperty for icon before color or previewlink are checked.
    return CreateAppData(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      color = color ?: throw Util.missingProperty("color", "color", reader),
      previewlink = previewlink ?: throw Util.missingProperty("previewlink", "previewlink", reader)
    )
  }
  
  /**
   * 35 is the 21-character prefix, plus 13 characters for CreateAppData, plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CreateAppData").append(')')
  }
}
