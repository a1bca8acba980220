/*
 * Converts MelviLio to and from a JSON object with the required string keys "icon" and "text";
 * this path is separate from the class's Parcelable code. One string adapter reads and writes both
 * members. Members may appear in any order and extra keys are skipped. A null or missing member
 * throws before the constructor runs.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MelviLioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MelviLio>() {
  /**
   * Index 0 is "icon" and index 1 is "text", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MelviLio").append(')') }

  public override fun fromJson(reader: JsonReader): MelviLio {
    var icon: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull with "icon" as both the property and the key.
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For input such as {"icon":"a"}, text is still null here, so missingProperty is thrown for
    // "text".
    reader.endObject()
    return MelviLio(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Null input throws; otherwise icon is written before text, the same order the Parcel code uses.
   */
  public override fun toJson(writer: JsonWriter, value_: MelviLio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
