/*
 * Converts Native to and from JSON with Moshi. fromJson walks the object's keys and matches each
 * against options, which routes its value to one shared String adapter. It builds Native only when
 * both keys were present and non-null. toJson writes the two keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NativeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Native>() {
  /**
   * Index order here drives the when branches in fromJson: mimeType is 0 and res is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "res")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Native").append(')')
    }

  override fun fromJson(reader: JsonReader): Native {
    var mimeType: String? = null
    var res: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites an earlier value; a null result throws rather than
        // being stored.
        0 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
            "mimeType", reader)
        1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, so {"mimeType":"a"} fails on res.
    return Native(
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Native?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mimeType")
    stringAdapter.toJson(writer, value.mimeType)
    writer.name("res")
    stringAdapter.toJson(writer, value.res)
    writer.endObject()
  }
}
