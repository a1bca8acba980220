/*
 * Converts ProfileFrame to and from a JSON object with Moshi, sharing one String adapter for the
 * five text fields and using a Boolean adapter for locked. fromJson walks the object's keys once
 * and matches each against the options table. It collects values into nullable locals and builds
 * the object only after the closing brace, so key order in the input does not matter.
 * writeProfileFrame emits the six keys in a fixed order, and toJson just delegates to it.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileFrameJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileFrame>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay
   * aligned with branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "category",
      "appTemplate", "info", "locked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "locked")

  override fun toJson(writer: JsonWriter, value: ProfileFrame?) {
    writeProfileFrame(writer, value)
  }

  override fun fromJson(reader: JsonReader): ProfileFrame {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var category: String? = null
    var appTemplate: String? = null
    var info: String? = null
    var locked: Boolean? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null is rejected here, while a key that is absent is only
          // caught after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        3 -> {
          appTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appTemplate",
              "appTemplate", reader)
        }
        4 -> {
          info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
              reader)
        }
        5 -> {
          locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key never appeared; missingProperty reports both the property
    // name and the JSON name, for example id and _id.
    return ProfileFrame(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        appTemplate = appTemplate ?: throw Util.missingProperty("appTemplate", "appTemplate",
            reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        locked = locked ?: throw Util.missingProperty("locked", "locked", reader)
    )
  }

  public fun writeProfileFrame(writer: JsonWriter, value_: ProfileFrame?) {
    if (value_ == null) {
      // A null value cannot be written here; a caller that needs to write null must use the
      // nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("appTemplate")
    stringAdapter.toJson(writer, value_.appTemplate)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the result's length: 21 for the prefix, 12 for ProfileFrame and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProfileFrame").append(')') }
}
