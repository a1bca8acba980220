/*
 * Reads and writes a Chapter from a JSON object that carries only five of its constructor
 * parameters. fromJson collects id, title, icon, progressPct and resUrl, and records in mask0
 * whether resUrl appeared. If resUrl appeared, the constructor is called directly. Otherwise the
 * synthetic defaults constructor is found by reflection, cached in constructorRef, and called with
 * the mask, so Chapter's own defaults fill resUrl and the other unread parameters. toJson writes
 * only the same five keys.
 */
package com.fendavo.data.remote.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChapterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chapter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon",
      "progressPct", "resUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val progressPctAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "progressPct")

  private val resUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resUrl")

  /**
   * Holds the constructor after the first reflective lookup. It is volatile so that a constructor
   * stored by one thread is seen by others; if two threads race, the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<Chapter>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Chapter").append(')') }

  override fun fromJson(reader: JsonReader): Chapter {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var progressPct: Long? = null
    var resUrl: String? = null
    // With every bit set, every defaulted parameter takes its default. Reading resUrl clears bit
    // 12 (0x1000).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> progressPct = progressPctAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "progressPct", "progressPct", reader)
        4 -> {
          resUrl = resUrlAdapter.fromJson(reader)
          // Marks resUrl (constructor parameter 12) as explicitly set
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: with resUrl in the JSON, mask0 becomes -1 and 0xffffefff, which equals
    // 0xffffefff, so the direct call runs. Without resUrl, mask0 stays -1 and the reflective path
    // runs.
    if (mask0 == 0xffffefff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Chapter(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct",
              reader), resUrl = resUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Chapter>? = constructorRef
      if (localConstructor == null) {
        // This list must match Chapter's synthetic constructor exactly: nineteen declared
        // parameters, then the int mask, then the marker. Changing Chapter's constructor without
        // updating this list makes the lookup fail.
        localConstructor = Chapter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // This branch runs only when resUrl was absent, so bit 12 is still set. Every false or null
      // passed here, resUrl included, is replaced by Chapter's default. The trailing null fills
      // the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader),
          false,
          false,
          false,
          null,
          null,
          false,
          false,
          false,
          resUrl,
          null,
          null,
          null,
          null,
          null,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Only the five JSON-backed properties are written; no other Chapter state is serialized.
   */
  override fun toJson(writer: JsonWriter, value_: Chapter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("progressPct")
    progressPctAdapter.toJson(writer, value_.progressPct)
    writer.name("resUrl")
    resUrlAdapter.toJson(writer, value_.resUrl)
    writer.endObject()
  }
}
