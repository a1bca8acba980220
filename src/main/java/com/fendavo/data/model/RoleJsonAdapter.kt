/*
 * Maps Role to and from a JSON object with the keys _id and code, both optional. A missing key and
 * a JSON null both leave the field null, and unknown keys are skipped.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class RoleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Role>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "code")

  /**
   * Reused for code in both directions, since both properties are nullable strings.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  public override fun toJson(writer: JsonWriter, value: Role?) {
    if (value == null) {
      // A null Role throws instead of writing null; wrap the adapter with nullSafe() to handle
      // nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value.id)
    writer.name("code")
    idAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Role {
    reader.beginObject()
    var id: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> code = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Role(
        id = id,
        code = code
    )
  }

  public override fun toString(): String {
    // 26 is the exact result length: 21 prefix characters, 4 for Role and 1 for the parenthesis.
    val built = java.lang.StringBuilder(26)
    built.append("GeneratedJsonAdapter(").append("Role").append(')')
    return built.toString()
  }
}
