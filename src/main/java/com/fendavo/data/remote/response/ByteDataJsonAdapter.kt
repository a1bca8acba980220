/*
 * Converts ByteData to and from a JSON object with start, end, bytes and result. The two strings
 * share one adapter, bytes goes through a list adapter, and result goes through the Result
 * adapter. fromJson collects keys in any order, discards unknown ones, and requires all four to be
 * present and non-null. toJson writes them back in that same fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class ByteDataJsonAdapter(moshi: Moshi) : JsonAdapter<ByteData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "bytes", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "start")

  /**
   * newParameterizedType supplies the element type Byte, so Moshi returns an adapter for
   * List<Byte> rather than for a raw List.
   */
  private val listAdapter: JsonAdapter<List<Byte>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Byte::class.java), emptySet(), "bytes")

  private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(), "result")

  /**
   * 30 = 21 for "GeneratedJsonAdapter(" + 8 for "ByteData" + 1 for ')'.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ByteData").append(')')
  }

  override fun fromJson(reader: JsonReader): ByteData {
    reader.beginObject()

    var start: String? = null
    var end: String? = null
    var bytes: List<Byte>? = null
    var result: Result? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        // An empty JSON array passes and gives an empty list; only null is rejected.
        2 -> bytes = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bytes", "bytes", reader)
        3 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty checks run in argument order, so when several keys are absent the error
    // names start before end, bytes or result.
    return ByteData(
        start ?: throw Util.missingProperty("start", "start", reader),
        end ?: throw Util.missingProperty("end", "end", reader),
        bytes ?: throw Util.missingProperty("bytes", "bytes", reader),
        result ?: throw Util.missingProperty("result", "result", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ByteData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.name("bytes")
    listAdapter.toJson(writer, value.bytes)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
