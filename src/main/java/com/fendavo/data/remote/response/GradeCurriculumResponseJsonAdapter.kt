/*
 * Reads and writes the GradeCurriculumResponse envelope, which has three required members. The
 * "statusCode" and "message" members share one string adapter. The "data" member is handed to the
 * GradeCurriculum adapter, so its errors surface from the nested parse before the envelope is
 * built. As in the other adapters, members may arrive in any order, unknown keys are skipped, and
 * a null or missing member throws.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GradeCurriculumResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GradeCurriculumResponse>() {
  /**
   * Positions 0 to 2 correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * Fetched once at construction and reused for every nested "data" object, on both reads and
   * writes.
   */
  private val gradeCurriculumAdapter: JsonAdapter<GradeCurriculum> =
      moshi.adapter(GradeCurriculum::class.java, emptySet(), "data")

  /**
   * The capacity 45 is the prefix (21) plus "GradeCurriculumResponse" (23) plus the closing
   * parenthesis (1).
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GradeCurriculumResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GradeCurriculumResponse {
    var statusCode: String? = null
    var `message`: String? = null
    var data_: GradeCurriculum? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A numeric status code such as 200 is returned as the string "200", because
        // JsonReader.nextString accepts number tokens.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> `message` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // The error reports the local name "data_" together with the JSON key "data".
        2 -> data_ = gradeCurriculumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Each member is checked only after the closing brace, so any one of the three keys missing
    // from the payload throws missingProperty.
    reader.endObject()
    return GradeCurriculumResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = `message` ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null input throws, and the three keys are always written in the same fixed order.
   */
  public override fun toJson(writer: JsonWriter, value_: GradeCurriculumResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    gradeCurriculumAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
