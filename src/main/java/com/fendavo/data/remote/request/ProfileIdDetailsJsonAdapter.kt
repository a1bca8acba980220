/*
 * Converts ProfileIdDetails to and from JSON with no required fields. Both keys share one nullable
 * String adapter, so a JSON null and an absent key both leave the field null. The object is built
 * as soon as the reader closes it.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileIdDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileIdDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("class", "cohortId")

  /**
   * The adapter is typed String? so that a JSON null passes through instead of throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userClass")

  override fun fromJson(reader: JsonReader): ProfileIdDetails {
    var userClass: String? = null
    var cohortId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userClass = stringAdapter.fromJson(reader)
        1 -> cohortId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are passed explicitly, so this adapter never relies on the constructor default
    // for cohortId.
    return ProfileIdDetails(
        userClass = userClass,
        cohortId = cohortId
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileIdDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class")
    // A null field goes through the writer's null handling: with serializeNulls off the key is
    // dropped, otherwise a JSON null is written.
    stringAdapter.toJson(writer, value.userClass)
    writer.name("cohortId")
    stringAdapter.toJson(writer, value.cohortId)
    writer.endObject()
  }

  /**
   * Capacity 38 equals 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfileIdDetails").append(')')
    }
}
