/*
 * Converts CourseStoriesResponse to and from a JSON object with the keys statusCode, message and
 * data. The name table and both delegate adapters are built once, from the Moshi instance passed
 * to the constructor, and both directions use them. toJson always writes the three keys in a fixed
 * order. fromJson accepts the keys in any order and skips unknown ones, and it builds the object
 * only after the closing brace has been read.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class CourseStoriesResponse(
 *   @Json(name = "statusCode") val statusCode: String,
 *   @Json(name = "message") val message: String,
 *   @Json(name = "data") val data: List<Course>
 *  )
 * ```
 */
class CourseStoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseStoriesResponse>() {
  /**
   * The position of each name here is the case number that fromJson matches on, so reordering
   * these strings means reordering the when branches.
   */
  private val options: Options = Options.of("statusCode", "message", "data")
  
  /**
   * This one String adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")
  
  /**
   * The list adapter is looked up by the parameterized type List<Course>, so each element is
   * handled by whatever adapter Moshi resolves for Course.
   */
  private val dataAdapter: JsonAdapter<List<Course>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Course::class.java), emptySet(), "data")
  
  public override fun toJson(writer: JsonWriter, value_: CourseStoriesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
  
  public override fun fromJson(reader: JsonReader): CourseStoriesResponse {
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value.
    var statusCode: String? = null
    var message: String? = null
    var data_: List<Course>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options, so an extra key such as "extra" falls through to the
      // skip branch.
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty is thrown here, after
    // the whole object has already been consumed.
    return CourseStoriesResponse(
      statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
  
  /**
   * 43 is the exact length: 21 characters for the prefix, 21 for the class name and one for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CourseStoriesResponse").append(')')
  }
}
