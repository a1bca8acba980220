/*
 * Converts between a JSON object and a Highlight, collecting the four keys in any order into
 * locals and building the object only after the closing brace. Reading and writing share the name
 * table and the value adapters, so renaming a key means changing both paths.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class HighlightJsonAdapter(moshi: Moshi) : JsonAdapter<Highlight>() {

  /**
   * These indices are the branch numbers in fromJson, from 0 for "background" to 3 for
   * "borderColor"; reordering this list without reordering the branches would put values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "background",
      "textColor",
      "tintColor",
      "borderColor")

  private val backgroundColorsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "backgroundColors")

  /**
   * One String adapter serves textColor, tintColor and borderColor, since all three are plain
   * strings.
   */
  private val textColorAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "textColor")

  override fun fromJson(reader: JsonReader): Highlight {
    reader.beginObject()
    var backgroundColors: List<String>? = null
    var textColor: String? = null
    var tintColor: String? = null
    var borderColor: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested or not, so extra
          // fields from the server do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws, and the error names both the property and its key; a
          // repeated key simply overwrites the earlier value.
          backgroundColors = backgroundColorsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("backgroundColors", "background", reader)
        }
        1 -> {
          textColor = textColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
        }
        2 -> {
          tintColor = textColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tintColor", "tintColor",
              reader)
        }
        3 -> {
          borderColor = textColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borderColor",
              "borderColor", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here, so all four keys are
    // required; for example, omitting "tintColor" fails at that property.
    return Highlight(
        backgroundColors = backgroundColors ?: throw Util.missingProperty("backgroundColors", "background",
            reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        tintColor = tintColor ?: throw Util.missingProperty("tintColor", "tintColor", reader),
        borderColor = borderColor ?: throw Util.missingProperty("borderColor", "borderColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Highlight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundColorsAdapter.toJson(writer, value.backgroundColors)
    writer.name("textColor")
    textColorAdapter.toJson(writer, value.textColor)
    writer.name("tintColor")
    textColorAdapter.toJson(writer, value.tintColor)
    writer.name("borderColor")
    textColorAdapter.toJson(writer, value.borderColor)
    writer.endObject()
  }

  /**
   * Capacity 31 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 9 for
   * "Highlight" and 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Highlight").append(')')
  }
}
