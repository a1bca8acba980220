/*
 * Converts Contest objects to and from JSON objects with Moshi. fromJson reads the fields in any
 * order into nullable locals, matching each name through the options table, and builds the Contest
 * only after the object ends. toJson writes all five names in a fixed order, using the plain
 * string adapter for the required fields and the nullable one for data and code.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier", "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "unused", "RedundantSuppression",
    "USELESS_CAST")
public class ContestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contest>() {
  /**
   * Each name's position here is the case number that selectName returns in fromJson, so
   * reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "res", "link", "data",
      "code")

  /**
   * Shared by mode, res and link; the last argument is a property name that Moshi can use when
   * reporting a lookup failure.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mode")

  /**
   * Used for data and code, which accept a JSON null and leave the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Contest").append(')') }

  public override fun fromJson(reader: JsonReader): Contest {
    var mode: String? = null
    var res: String? = null
    var link: String? = null
    var data: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"res":"x","mode":"y"} sets res at case 1, then mode at case 0, so input order
      // does not matter; a repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required field fails here with unexpectedNull, unlike an
            // absent field, which fails later with missingProperty.
            mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
                reader)
        }
        1 -> {
            res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
        }
        2 -> {
            link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                reader)
        }
        3 -> {
            data = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            code = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared; the checks run in
    // mode, res, link order, so only the first absent one is reported.
    return Contest(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        data = data,
        code = code
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Contest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("res")
    stringAdapter.toJson(writer, value_.res)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
