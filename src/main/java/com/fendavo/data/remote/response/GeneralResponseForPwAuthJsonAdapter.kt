/*
 * Reads and writes GeneralResponseForPwAuth as a one-key JSON object, passing the value to Moshi's
 * primitive Boolean adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeneralResponseForPwAuthJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeneralResponseForPwAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GeneralResponseForPwAuth" + ")"

  override fun fromJson(reader: JsonReader): GeneralResponseForPwAuth {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only success matches index 0. Other keys are skipped, and a repeated success key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if success never appeared, so {} fails while {"success":false,"x":1} yields success =
    // false.
    return GeneralResponseForPwAuth(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * nulls before this call.
   */
  override fun toJson(writer: JsonWriter, value_: GeneralResponseForPwAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
