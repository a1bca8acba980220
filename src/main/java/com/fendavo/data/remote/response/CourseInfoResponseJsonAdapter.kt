/*
 * Reads and writes the CourseInfoResponse envelope with Moshi and hands the data object to the
 * Course adapter that the Moshi instance supplies. All three keys are required and must be
 * non-null. fromJson gathers them into nullable locals in any order, skips unknown keys, and
 * checks for missing ones only after the object closes.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CourseInfoResponse>() {
  /**
   * Indices 0 to 2 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(*arrayOf(
          "statusCode",
          "message",
          "data"
      ))

  /**
   * This one adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val courseAdapter: JsonAdapter<Course> = moshi.adapter(Course::class.java, emptySet(),
      "data")

  public override fun toJson(writer: JsonWriter, value_: CourseInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    courseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CourseInfoResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: Course? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A JSON null for data throws right here, while an absent data key throws later in
        // missingProperty.
        2 -> data_ = courseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with statusCode and message but no data gets this far and then throws for
    // the data key.
    return CourseInfoResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
            reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * The builder capacity of 40 matches the length of "GeneratedJsonAdapter(CourseInfoResponse)".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("CourseInfoResponse")
      append(')')
    }
}
