/*
 * Converts between JSON objects and OrderProduct values, mapping the JSON key _id to the id
 * property and four other keys to properties of the same name. fromJson reads keys in any order
 * into nullable locals, skips unknown keys and builds the object only after the closing brace. A
 * required key that is absent therefore fails at that point rather than mid-stream. toJson writes
 * all five keys in a fixed order through one shared String adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProduct>() {
  /**
   * Indexes here match the when branches in fromJson: selectName returns 0 for _id through 4 for
   * thumbnail, or -1 for any other key, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "category",
      "name", "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): OrderProduct {
    var id: String? = null
    var resId: String? = null
    var category: String? = null
    var name: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
            reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so extra fields in the JSON
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderProduct(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("resId")
    stringAdapter.toJson(writer, value_.resId)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderProduct").append(')')
  }
}
