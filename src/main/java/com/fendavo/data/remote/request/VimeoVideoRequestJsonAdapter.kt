/*
 * Serializes VimeoVideoRequest as an object with "productId" and "id", and parses it back with the
 * same string adapter. Parsing accepts the keys in any order and ignores extra ones, but throws
 * when either field is null or absent. Writing emits productId before id.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class VimeoVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VimeoVideoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  override fun fromJson(reader: JsonReader): VimeoVideoRequest {
    reader.beginObject()
    var productId: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId",
              reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    // endObject runs before the missing-field checks, so the reader has consumed the whole object
    // even when construction then fails.
    reader.endObject()
    return VimeoVideoRequest(
          productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: VimeoVideoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * The capacity 39 comes from 21 prefix characters, 17 for "VimeoVideoRequest" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VimeoVideoRequest").append(')')
  }
}
