/*
 * Reads and writes Rewards as a JSON object keyed title, texts and image. fromJson gathers each
 * known key into a nullable local and skips unknown keys. Rewards is built only after the object
 * closes, and it fails if any key was absent. toJson emits the three keys in one fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RewardsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rewards>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "texts", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * texts needs a parameterized List<String> type, because List::class.java alone would lose the
   * element type.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "texts")

  public override fun toJson(writer: JsonWriter, value: Rewards?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("texts")
    listAdapter.toJson(writer, value.texts)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Rewards {
    var title: String? = null
    var texts: List<String>? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 title, 1 texts, 2 image. A JSON null for any of them
      // throws unexpectedNull instead of being stored.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> texts = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "texts",
            reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"a","texts":[]}, image is still null here, so missingProperty for image is
    // thrown; an empty texts list is accepted.
    return Rewards(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * 29 is the exact label length: 21 for the prefix, 7 for Rewards and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Rewards").append(')') }
}
