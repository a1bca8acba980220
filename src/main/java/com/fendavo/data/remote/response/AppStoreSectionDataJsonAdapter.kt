/*
 * Reads and writes AppStoreSectionData as a JSON object with a single "apps" array. Each element
 * goes through the adapter Moshi supplies for App, by way of a parameterized List type. Unknown
 * keys are skipped. The apps key must be present and must not be null.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.App
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppStoreSectionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppStoreSectionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apps")

  /**
   * A parameterized List<App> type is used so that Moshi builds a list adapter whose elements are
   * converted by the App adapter, not read as raw maps.
   */
  private val appsAdapter: JsonAdapter<List<App>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      App::class.java), emptySet(), "apps")

  public override fun toJson(writer: JsonWriter, value: AppStoreSectionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apps")
    appsAdapter.toJson(writer, value.apps)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader):
      AppStoreSectionData {
    var apps: List<App>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted. Only JSON null is rejected here.
        0 -> apps = appsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apps", "apps",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the "apps" key never appeared, construction fails here after the whole object has been
    // consumed.
    return AppStoreSectionData(
        apps = apps ?: throw Util.missingProperty("apps", "apps", reader)
    )
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AppStoreSectionData").append(')')
  }
}
