/*
 * Reads and writes ShareMediaData as a JSON object with required "text" and "image" string keys.
 * Both fields share one String adapter. fromJson fills them in any key order, skips unknown names,
 * and throws if either is null or absent. toJson writes text before image.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareMediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareMediaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "image")

  /**
   * One String adapter is reused for both text and image, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * 36 is the length of "GeneratedJsonAdapter(ShareMediaData)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShareMediaData").append(')') }

  override fun fromJson(reader: JsonReader): ShareMediaData {
    var text: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"image":"a.png"} ends with text still null, so missingProperty for "text" is
    // thrown here.
    return ShareMediaData(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShareMediaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
