/*
 * Converts AppData to and from JSON with Moshi's streaming reader and writer. Decoding matches
 * each key against a fixed name table and hands its value to a shared per-type adapter. The value
 * is kept in a nullable local, and after the object closes every local must be set, or an error
 * names the missing field. Encoding writes the same nine keys in the same order.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AppDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppData>() {
  /**
   * The positions here are the indices that selectName returns and that the when in fromJson
   * switches on, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "icon", "color",
      "about", "published", "release", "applink", "previewlink")

  /**
   * One String adapter serves all seven string fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "published")

  private val releaseAdapter: JsonAdapter<Release> =
      moshi.adapter(Release::class.java, emptySet(), "release")

  /**
   * The capacity 29 is exactly the length of "GeneratedJsonAdapter(AppData)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppData").append(')')
    }

  /**
   * A local left null means its key never appeared, while a key that appears with a JSON null
   * fails at once through unexpectedNull. If a key repeats, the later value overwrites the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): AppData {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var color: String? = null
    var about: String? = null
    var published: Boolean? = null
    var release: Release? = null
    var applink: String? = null
    var previewlink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("icon", "icon", reader)
        3 -> color = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("color", "color", reader)
        4 -> about = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("about", "about", reader)
        5 -> published = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("published", "published", reader)
        6 -> release = releaseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("release", "release", reader)
        7 -> applink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("applink", "applink", reader)
        8 -> previewlink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previewlink", "previewlink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, even a nested object or array, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input holding every key but "release" finishes the loop and then throws
    // missingProperty for release here.
    return AppData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        about = about ?: throw Util.missingProperty("about", "about", reader),
        published = published ?: throw Util.missingProperty("published", "published", reader),
        release = release ?: throw Util.missingProperty("release", "release", reader),
        applink = applink ?: throw Util.missingProperty("applink", "applink", reader),
        previewlink = previewlink ?: throw Util.missingProperty("previewlink", "previewlink", reader)
    )
  }

  /**
   * Rejects a null value instead of writing JSON null, as the message says; callers that may pass
   * null need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AppData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("about")
    stringAdapter.toJson(writer, value.about)
    writer.name("published")
    booleanAdapter.toJson(writer, value.published)
    writer.name("release")
    releaseAdapter.toJson(writer, value.release)
    writer.name("applink")
    stringAdapter.toJson(writer, value.applink)
    writer.name("previewlink")
    stringAdapter.toJson(writer, value.previewlink)
    writer.endObject()
  }
}
