/*
 * Converts a Spotlight to and from a JSON object with two required non-null strings, "category"
 * and "res". fromJson reads the object once, matching each key by its position in options, and
 * builds the Spotlight only after endObject. toJson writes both keys in a fixed order through the
 * same String adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpotlightJsonAdapter(moshi: Moshi) : JsonAdapter<Spotlight>() {
  /**
   * selectName returns the position of a name in this list, so 0 is category and 1 is res;
   * reordering these names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "res")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "category")

  /**
   * Capacity 31 is the label length: 21 prefix characters, 9 for Spotlight and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Spotlight").append(')') }

      override fun fromJson(reader: JsonReader): Spotlight {
    var category: String? = null
    var res: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Spotlight(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Spotlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("res")
    stringAdapter.toJson(writer, value_.res)
    writer.endObject()
  }
}
