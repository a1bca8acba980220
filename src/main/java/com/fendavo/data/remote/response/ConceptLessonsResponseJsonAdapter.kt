/*
 * Reads and writes a ConceptLessonsResponse as a JSON object with "statusCode", "message" and
 * "data". The two strings share one String adapter, and the payload goes to a LessonsSubject
 * adapter; Moshi resolves both once in the constructor. fromJson accepts keys in any order, skips
 * unknown ones, and throws when any of the three is missing or null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ConceptLessonsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConceptLessonsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statusCode")

  private val subjectAdapter: JsonAdapter<LessonsSubject> =
      moshi.adapter(LessonsSubject::class.java, emptySet(), "data")

  /**
   * Capacity 44 is the result's exact length: 21 for the prefix, 22 for the class name and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConceptLessonsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConceptLessonsResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: LessonsSubject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null "data" throws here, and the message names the property "data_".
        2 -> data = subjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConceptLessonsResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null. The keys are written in this fixed
   * order whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value: ConceptLessonsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    subjectAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
