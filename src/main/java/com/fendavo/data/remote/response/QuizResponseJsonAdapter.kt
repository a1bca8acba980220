/*
 * Converts QuizResponse to and from a JSON object with the keys statusCode, message and data,
 * using a String adapter for the first two and whichever adapter the Moshi instance supplies for
 * QuizData. fromJson gathers values into nullable locals and builds the object only after
 * endObject. A key that is absent throws missingProperty, while a key that is present but null
 * throws unexpectedNull. toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class QuizResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuizResponse>() {
  /**
   * Positions 0, 1 and 2 in this table are the indices that selectName returns, so reordering it
   * would misroute values in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
      "message",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val quizDataAdapter: JsonAdapter<QuizData> = moshi.adapter(QuizData::class.java,
      emptySet(), "data")

  /**
   * Capacity 34 is 21 characters for the prefix, 12 for QuizResponse and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuizResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): QuizResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: QuizData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // data_ is the Kotlin local name reported in errors, and data is the JSON key.
        2 -> data_ = quizDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuizResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuizResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    quizDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
