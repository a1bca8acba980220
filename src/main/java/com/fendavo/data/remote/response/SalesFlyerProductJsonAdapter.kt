/*
 * Reads and writes SalesFlyerProduct as a JSON object whose key _id maps to the property id, while
 * category and resId keep their names. All three values go through one shared String adapter, and
 * all three are required: an explicit null throws inside the loop, and a key that never appears
 * throws after it. Unknown keys are skipped, and the output always has the three keys in a fixed
 * order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SalesFlyerProduct].
 */
class SalesFlyerProductJsonAdapter(moshi: Moshi) : JsonAdapter<SalesFlyerProduct>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("_id", "category", "resId")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): SalesFlyerProduct {
    reader.beginObject()
    var id: String? = null
    var category: String? = null
    var resId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers take the Kotlin name first and the JSON key second, so a failure on
        // this key reports both id and _id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        2 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is non-null by the time the constructor runs, because each null path has
    // already thrown.
    return SalesFlyerProduct(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        resId = resId ?: throw Util.missingProperty("resId", "resId", reader))
  }

  override fun toJson(writer: JsonWriter, value: SalesFlyerProduct?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("resId")
    stringAdapter.toJson(writer, value.resId)
    writer.endObject()
  }

  /**
   * 39 = 21 for the prefix + 17 for SalesFlyerProduct + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SalesFlyerProduct").append(')')
  }
}
