/*
 * Maps AppInfo to a two-key JSON object, renaming the Kotlin property id to the JSON key "_id".
 * fromJson gathers each key into a nullable local and builds the object only when the object
 * closes, so both keys are required. Any other key is skipped together with its value.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppInfo>() {
  /**
   * The JSON key is "_id", not "id". Position 0 here feeds the id branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "published")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "published")

  public override fun toJson(writer: JsonWriter, value: AppInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("published")
    booleanAdapter.toJson(writer, value.published)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AppInfo {
    var id: String? = null
    var published: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        // A JSON null for published throws rather than defaulting to false, because the Boolean
        // adapter can return null and the elvis turns that into an error.
        1 -> published = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("published", "published", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, {"_id":"a","published":true,"x":[1,2]} skips the whole array under x and
          // still yields AppInfo("a", true).
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppInfo(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        published = published ?: throw Util.missingProperty("published", "published", reader)
    )
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppInfo").append(')')
  }
}
