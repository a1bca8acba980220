/*
 * Turns VimeoVideoMetaAccessRequest into a JSON object and back, using one string adapter for both
 * fields. fromJson loops over names, skipping unknown ones, and then checks that category and id
 * were each seen. toJson writes category first, then id.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VimeoVideoMetaAccessRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VimeoVideoMetaAccessRequest>() {
  /**
   * selectName gives 0 for "category" and 1 for "id", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "category")

  override fun fromJson(reader: JsonReader): VimeoVideoMetaAccessRequest {
    reader.beginObject()
    var category: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
        }
        1 -> {
          // A literal null for "id" fails here at once rather than at the end, with a message
          // naming both the property and the JSON key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    return VimeoVideoMetaAccessRequest(
          category = category ?: throw Util.missingProperty("category", "category", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: VimeoVideoMetaAccessRequest?) {
    // A null value is rejected with NullPointerException rather than written as JSON null.
    // Wrapping the adapter with nullSafe is the way to write nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("VimeoVideoMetaAccessRequest").append(')')
  }
}
