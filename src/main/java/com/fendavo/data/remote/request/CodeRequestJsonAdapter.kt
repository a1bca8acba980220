/*
 * Reads and writes a CodeRequest as a JSON object with the single required string key "data".
 * fromJson keeps the value in a local until the object closes and then builds the request, while
 * toJson writes the one key.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"CodeRequest"})"

  override fun fromJson(reader: JsonReader): CodeRequest? {
    // The local is named data_, and that name is what the error messages below report next to the
    // JSON key "data".
    var data_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return CodeRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: CodeRequest?) {
    // A null request is rejected rather than written as JSON null, so callers that need null
    // output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
