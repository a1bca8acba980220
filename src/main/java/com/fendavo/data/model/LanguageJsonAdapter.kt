/*
 * Converts Language to and from a JSON object with two required string keys, en and hi, which
 * share one string adapter. Unlike the other adapters, it keeps no mask or cached constructor,
 * because neither field has a default. A null value throws while reading, a missing key throws
 * after the object closes, and unknown keys are skipped.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `Language` の JsonAdapter です。
 */
class LanguageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Language>() {
  /**
   * JSONリーダーのオプション
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en", "hi")

  /**
   * フィールド：文字列
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "en")

  /**
   * Capacity 30 is the length of "GeneratedJsonAdapter(Language)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Language").append(')')
  }

  override fun fromJson(reader: JsonReader): Language {
    var en: String? = null
    var hi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        1 -> hi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hi", "hi", reader)
        -1 -> {
          // 未知名をスキップ
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"en":"Hi"} arrives here with hi still null, so missingProperty throws for hi.
    return Language(
        en = en ?: throw Util.missingProperty("en", "en", reader),
        hi = hi ?: throw Util.missingProperty("hi", "hi", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Language?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    stringAdapter.toJson(writer, value.en)
    writer.name("hi")
    stringAdapter.toJson(writer, value.hi)
    writer.endObject()
  }
}
