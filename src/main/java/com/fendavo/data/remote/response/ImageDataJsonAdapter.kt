/*
 * Reads and writes ImageData as a JSON object with one member. fromJson picks out "photoUrl" from
 * among any other keys and skips the rest. If the key repeats, the last value wins. A null or
 * absent photoUrl throws before the object is built.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photoUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photoUrl")

  /**
   * The capacity 31 is the prefix (21) plus "ImageData" (9) plus the closing parenthesis (1).
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageData").append(')') }

  public override fun fromJson(reader: JsonReader): ImageData {
    var photoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, naming "photoUrl" as both the property and the
        // key.
        0 -> photoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoUrl",
            "photoUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For an empty object {}, photoUrl is still null here, so missingProperty is thrown.
    reader.endObject()
    return ImageData(
        photoUrl = photoUrl ?: throw Util.missingProperty("photoUrl", "photoUrl", reader)
    )
  }

  /**
   * Null input throws; otherwise the output is an object with a single "photoUrl" member.
   */
  public override fun toJson(writer: JsonWriter, value_: ImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoUrl")
    stringAdapter.toJson(writer, value_.photoUrl)
    writer.endObject()
  }
}
