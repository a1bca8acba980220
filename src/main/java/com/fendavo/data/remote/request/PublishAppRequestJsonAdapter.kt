/*
 * Serializes PublishAppRequest as a three-key JSON object and parses it back. Reading collects
 * appId, name and about in any order through one String adapter and skips unknown keys. It builds
 * the object only if all three were present and non-null. Writing always emits the keys in the
 * order appId, name, about.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublishAppRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PublishAppRequest>() {
  /**
   * Branch indices 0, 1 and 2 below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "name", "about")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  override fun fromJson(reader: JsonReader): PublishAppRequest {
    var appId: String? = null
    var name: String? = null
    var about: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once. Given {"appId":"a","name":"b","name":"c","about":"d"}, name
        // ends up "c" because later keys overwrite earlier ones.
        0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object fails on appId, the first check.
    return PublishAppRequest(
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        about = about ?: throw Util.missingProperty("about", "about", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishAppRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("about")
    stringAdapter.toJson(writer, value.about)
    writer.endObject()
  }

  /**
   * Capacity 39 equals 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublishAppRequest").append(')')
    }
}
