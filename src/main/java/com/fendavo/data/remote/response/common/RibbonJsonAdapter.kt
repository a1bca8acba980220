/*
 * Converts Ribbon to and from a JSON object with Moshi. fromJson matches keys against three names
 * and stores each value in a nullable local. After the object closes, it checks that all three
 * arrived, throwing for a missing key or an explicit null. writeRibbon writes title, textColor and
 * background in that order, and toJson delegates to it.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RibbonJsonAdapter(moshi: Moshi) : JsonAdapter<Ribbon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "textColor", "background")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi looks up an adapter for
   * List<String> rather than for a raw List.
   */
  private val listStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  override fun toJson(writer: JsonWriter, value: Ribbon?) {
    writeRibbon(writer, value)
  }

  override fun fromJson(reader: JsonReader): Ribbon {
    reader.beginObject()
    var title: String? = null
    var textColor: String? = null
    var backgroundColors: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
        }
        2 -> {
          // Errors name the property backgroundColors alongside its JSON key background, since the
          // two names differ.
          backgroundColors = listStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("backgroundColors", "background", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Ribbon(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        backgroundColors = backgroundColors ?:
            throw Util.missingProperty("backgroundColors", "background", reader)
    )
  }

  public fun writeRibbon(writer: JsonWriter, value_: Ribbon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    // The list is written back under background, the same key that fromJson reads, so a Ribbon
    // round-trips through JSON.
    writer.name("background")
    listStringAdapter.toJson(writer, value_.backgroundColors)
    writer.endObject()
  }

  /**
   * 28 is the result's length: 21 for the prefix, 6 for Ribbon and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Ribbon").append(')') }
}
