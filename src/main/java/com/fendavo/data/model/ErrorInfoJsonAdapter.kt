/*
 * Converts ErrorInfo to and from a JSON object with the keys error, errorFrom and success through
 * Moshi. The nested error object is handed to the Error adapter obtained from Moshi, so that
 * adapter's own rules apply during this read. Each key is read into a local variable, and the
 * object is built only after the closing brace. Unknown keys are skipped, and none of the three
 * keys may be null or missing.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ErrorInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "errorFrom", "success")

  /**
   * This adapter is fetched once here and reused, so nested Error values are read and written
   * through it and not by inline code.
   */
  private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  private val errorFromAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorFrom")

  private val successAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  override fun toJson(writer: JsonWriter, value: ErrorInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("errorFrom")
    errorFromAdapter.toJson(writer, value.errorFrom)
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ErrorInfo {
    reader.beginObject()
    var error: Error? = null
    var errorFrom: String? = null
    var success: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        1 -> errorFrom = errorFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorFrom",
            "errorFrom", reader)
        2 -> success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing key is reported by missingProperty, while a key that is present with a null value
    // has already been rejected by unexpectedNull in the loop.
    reader.endObject()
    return ErrorInfo(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        errorFrom = errorFrom ?: throw Util.missingProperty("errorFrom", "errorFrom", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorInfo").append(')') }
}
