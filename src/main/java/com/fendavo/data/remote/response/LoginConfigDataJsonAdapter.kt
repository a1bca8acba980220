/*
 * Converts LoginConfigData to and from a JSON object with the keys "code", "enabled" and
 * "priority". Each value goes through an adapter that is fetched from the Moshi instance at
 * construction. fromJson fills three nullable locals as keys arrive, in any order, and builds the
 * object once the closing brace is read; toJson writes the keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginConfigDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginConfigData>() {
  /**
   * A name's position in this list is the index selectName returns, so the list must stay in step
   * with the when branches 0, 1 and 2.
   */
  private val options: Options = Options.of("code", "enabled", "priority")

  private val codeAdapter: JsonAdapter<LoginConfigType> = moshi.adapter(LoginConfigType::class.java,
      emptySet(), "code")

  private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val priorityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "priority")

  public override fun fromJson(reader: JsonReader): LoginConfigData {
    var code: LoginConfigType? = null
    var enabled: Boolean? = null
    var priority: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any key throws at once
      // through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          code = codeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          enabled = enabledAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
        }
        2 -> {
          priority = priorityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priority", "priority", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so an unknown key never
          // fails the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject. For example, an object holding only
    // "code" and "enabled" throws missingProperty naming "priority".
    return LoginConfigData(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginConfigData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("enabled")
    enabledAdapter.toJson(writer, value.enabled)
    writer.name("priority")
    priorityAdapter.toJson(writer, value.priority)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(LoginConfigData)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginConfigData").append(')')
  }
}
