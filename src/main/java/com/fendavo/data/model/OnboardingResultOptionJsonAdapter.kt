/*
 * Converts OnboardingResultOption to and from a JSON object with Moshi, using one shared String
 * adapter for both fields. Reading collects both fields into nullable locals and builds the object
 * only after the whole JSON object is consumed. A missing field or an explicit null therefore
 * throws a descriptive exception instead of returning a half-filled instance.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingResultOptionJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingResultOption>() {

  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumbnail")

  override fun fromJson(reader: JsonReader): OnboardingResultOption {
    var thumbnail: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for thumbnail and 1 for text, in the order given to options. Unknown
      // names return -1 and are skipped along with their values, so extra fields are tolerated.
      when (reader.selectName(options)) {
        0 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingResultOption(
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OnboardingResultOption?) {
    // Null values are rejected here, so nullable use needs the adapter wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OnboardingResultOption").append(')')
    }
}
