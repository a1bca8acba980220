/*
 * Converts App to and from JSON with Moshi's streaming API, in the same shape as the AppData
 * adapter: keys are matched by index, values go to per-type adapters, and required fields are
 * checked after the object closes. Unlike there, resId and developer may be absent or null and
 * then stay null. The other six fields must be present and non-null.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.Developer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AppJsonAdapter(moshi: Moshi) : JsonAdapter<App>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId", "name", "icon",
      "color", "views", "tags", "developer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the same String class but typed as nullable, so a JSON null for resId is kept
   * rather than rejected.
   */
  private val resIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "resId")

  private val viewsAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "views")

  /**
   * Types.newParameterizedType builds the List<String> type so Moshi can pick a collection adapter
   * for it.
   */
  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val developerAdapter: JsonAdapter<Developer> =
      moshi.adapter(Developer::class.java, emptySet(), "developer")

  /**
   * Capacity 25 equals the length of "GeneratedJsonAdapter(App)": 21 + 3 + 1.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("App").append(')')
    }

  override fun fromJson(reader: JsonReader): App {
    var id: String? = null
    var resId: String? = null
    var name: String? = null
    var icon: String? = null
    var color: String? = null
    var views: Long? = null
    var tags: List<String>? = null
    var developer: Developer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "_id", reader)
        // There is no null check here, so a JSON null and a missing key both leave resId null,
        // which the constructor accepts.
        1 -> resId = resIdAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        3 -> icon = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("icon", "icon", reader)
        4 -> color = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("color", "color", reader)
        // views is read through the primitive long adapter, so a null value throws instead of
        // defaulting to zero.
        5 -> views = viewsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("views", "views", reader)
        6 -> tags = tagsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tags", "tags", reader)
        7 -> developer = developerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // resId and developer pass through unchecked; only the other six locals can raise
    // missingProperty.
    return App(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        resId = resId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        views = views ?: throw Util.missingProperty("views", "views", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        developer = developer
    )
  }

  /**
   * Writes all eight keys on every call; resId and developer are not skipped when null.
   */
  override fun toJson(writer: JsonWriter, value: App?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("resId")
    resIdAdapter.toJson(writer, value.resId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("views")
    viewsAdapter.toJson(writer, value.views)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("developer")
    developerAdapter.toJson(writer, value.developer)
    writer.endObject()
  }
}
