/*
 * Reads and writes Code as a JSON object with keys text, res, hint and data. fromJson collects
 * each key's value into a local variable in any input order and builds Code only after the object
 * closes, so a missing required key is detected at the end. toJson emits the four keys in a fixed
 * order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Code>() {
  /**
   * Position in this list fixes the index selectName returns (text 0, res 1, hint 2, data 3), so
   * reordering it must be matched in the when branches.
   */
  private val options: Options = Options.of("text", "res", "hint", "data")

  /**
   * One non-null String adapter serves text, res and hint.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Code").append(')') }

  public override fun fromJson(reader: JsonReader): Code {
    var text: String? = null
    var res: String? = null
    var hint: String? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required key fails at once, while a repeated key keeps
            // its last value.
            text = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
            res = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("res", "res", reader)
        }
        2 -> {
            hint = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hint", "hint", reader)
        }
        3 -> {
            // data accepts null, so an absent key and a null value both give a null data.
            data = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Code(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader),
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Code?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("res")
    stringAdapter.toJson(writer, value_.res)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
