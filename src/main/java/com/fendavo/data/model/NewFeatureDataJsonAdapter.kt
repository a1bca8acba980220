/*
 * Reads and writes NewFeatureData as a JSON object with six keys. The constructor gets delegate
 * adapters from Moshi, one per distinct field type, so title and btnText share a single Language
 * adapter while thumbnail uses a separate nullable one. fromJson gathers values into nullable
 * locals and builds the object only after the whole JSON object has been consumed. toJson writes
 * the six keys back in the same order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class NewFeatureDataJsonAdapter(moshi: Moshi) : JsonAdapter<NewFeatureData>() {
  /**
   * Positions here are the values selectName returns, 0 for versionCode through 5 for deeplink,
   * and they must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionCode", "title",
      "thumbnail", "details", "btnText", "deeplink")

  private val versionCodeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "versionCode")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter<Language>(Language::class.java,
      emptySet(), "title")

  private val nullableLanguageAdapter: JsonAdapter<Language?> =
      moshi.adapter<Language?>(Language::class.java, emptySet(), "thumbnail")

  /**
   * Built from a parameterized List<Language> type, so Moshi supplies a collection adapter that
   * hands each element to its Language adapter.
   */
  private val detailsAdapter: JsonAdapter<List<Language>?> =
      moshi.adapter<List<Language>?>(Types.newParameterizedType(List::class.java, Language::class.java),
      emptySet(), "details")

  private val deeplinkAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deeplink")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewFeatureData").append(')')
  }

  public override fun fromJson(reader: JsonReader): NewFeatureData {
    var versionCode: Int? = null
    var title: Language? = null
    var thumbnail: Language? = null
    var details: List<Language>? = null
    var btnText: Language? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versionCode = versionCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode", "versionCode", reader)
        1 -> title = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // thumbnail and details accept JSON null and may also be absent; in both cases they end up
        // null without an error.
        2 -> thumbnail = nullableLanguageAdapter.fromJson(reader)
        3 -> details = detailsAdapter.fromJson(reader)
        // btnText reuses the title adapter because both are non-null Language values; only the
        // names passed to unexpectedNull change the error message.
        4 -> btnText = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("btnText", "btnText", reader)
        5 -> deeplink = deeplinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after endObject, so the message from missingProperty uses
    // the reader's path once the whole object has been read.
    reader.endObject()
    return NewFeatureData(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail,
        details = details,
        btnText = btnText ?: throw Util.missingProperty("btnText", "btnText", reader),
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewFeatureData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionCode")
    versionCodeAdapter.toJson(writer, value_.versionCode)
    writer.name("title")
    languageAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    nullableLanguageAdapter.toJson(writer, value_.thumbnail)
    // Null values of thumbnail and details are passed to their delegates; whether a key then
    // appears with null depends on the writer's serializeNulls setting.
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("btnText")
    languageAdapter.toJson(writer, value_.btnText)
    writer.name("deeplink")
    deeplinkAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
