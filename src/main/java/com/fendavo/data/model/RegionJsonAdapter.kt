/*
 * Converts Region objects to and from JSON objects with the keys dialCode, code, name and flag,
 * using two nullable String adapters from the supplied Moshi. Writing emits all four keys in a
 * fixed order. Reading accepts keys in any order, skips unknown ones, and requires code and name
 * to be present and non-null.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RegionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Region>() {
  /**
   * The index order matches the when branches in fromJson: 0 dialCode, 1 code, 2 name, 3 flag.
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dialCode", "code", "name",
      "flag")

  /**
   * Also used for flag, and codeAdapter below is likewise reused for name.
   */
  private val dialCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "dialCode")

  private val codeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  public override fun toJson(writer: JsonWriter, value: Region?) {
    if (value == null) {
      // A null Region throws instead of being written as JSON null; callers that need nulls use
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dialCode")
    dialCodeAdapter.toJson(writer, value.dialCode)
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("name")
    codeAdapter.toJson(writer, value.name)
    writer.name("flag")
    dialCodeAdapter.toJson(writer, value.flag)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Region {
    reader.beginObject()
    var dialCode: String? = null
    var code: String? = null
    var name: String? = null
    var flag: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dialCode = dialCodeAdapter.fromJson(reader)
        1 -> {
          // A JSON null for code fails here with unexpectedNull, while an absent key fails later
          // with missingProperty.
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          name = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> flag = dialCodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Region(
        dialCode = dialCode,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        flag = flag
    )
  }

  public override fun toString(): String {
    // The capacity of 28 is the exact result length: a 21-character prefix, 6 characters for
    // Region and 1 closing parenthesis.
    val built = java.lang.StringBuilder(28)
    built.append("GeneratedJsonAdapter(").append("Region").append(')')
    return built.toString()
  }
}
