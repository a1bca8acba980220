/*
 * Converts a RewindGraphic to and from a JSON object with the keys image, bgImage and lottie,
 * using one shared String adapter for all three values. Reading takes the keys in any order, skips
 * unknown keys and leaves absent ones null, so no key is required. Writing emits all three keys in
 * that fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [RewindGraphic].
 */
class RewindGraphicJsonAdapter(moshi: Moshi) : JsonAdapter<RewindGraphic>() {
  /**
   * The index of each name here is the number selectName returns, so the 0, 1 and 2 branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("image", "bgImage", "lottie")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "image")

  /**
   * If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): RewindGraphic {
    reader.beginObject()
    var image: String? = null
    var bgImage: String? = null
    var lottie: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader)
        1 -> bgImage = stringAdapter.fromJson(reader)
        2 -> lottie = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewindGraphic(
        image = image,
        bgImage = bgImage,
        lottie = lottie)
  }

  override fun toJson(writer: JsonWriter, value: RewindGraphic?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("bgImage")
    stringAdapter.toJson(writer, value.bgImage)
    writer.name("lottie")
    stringAdapter.toJson(writer, value.lottie)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: 21 for the prefix, 13 for RewindGraphic and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RewindGraphic").append(')')
  }
}
