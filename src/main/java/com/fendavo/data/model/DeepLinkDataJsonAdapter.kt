/*
 * Converts DeepLinkData to and from a JSON object through Moshi, with id and type as required
 * strings and primary, secondary, tertiary and extra as optional ones. Writing emits all six names
 * in a fixed order. Reading accepts the keys in any order, skips unknown ones and builds the
 * object once the closing brace is consumed. Required and optional strings use separate adapters
 * from the same Moshi instance, and only the optional ones may hold null.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeepLinkDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeepLinkData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "type", "primary", "secondary", "tertiary", "extra")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "primary")

  override fun toJson(writer: JsonWriter, value: DeepLinkData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("primary")
    // Null optionals are passed to the writer as null, and whether the name then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.primary)
    writer.name("secondary")
    nullableStringAdapter.toJson(writer, value.secondary)
    writer.name("tertiary")
    nullableStringAdapter.toJson(writer, value.tertiary)
    writer.name("extra")
    nullableStringAdapter.toJson(writer, value.extra)
    writer.endObject()
  }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DeepLinkData {
    reader.beginObject()
    var id: String? = null
    var type: String? = null
    var primary: String? = null
    var secondary: String? = null
    var tertiary: String? = null
    var extra: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // An explicit JSON null and an absent key both leave the field null, so the two cases
        // can't be told apart afterwards.
        2 -> primary = nullableStringAdapter.fromJson(reader)
        3 -> secondary = nullableStringAdapter.fromJson(reader)
        4 -> tertiary = nullableStringAdapter.fromJson(reader)
        5 -> extra = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeepLinkData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        extra = extra
    )
  }

  /**
   * Capacity 34 is the exact result length: 21 characters for the prefix, 12 for DeepLinkData and
   * 1 for the bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeepLinkData").append(')') }
}
