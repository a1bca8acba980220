/*
 * Converts CreateAppResponse to and from a JSON object, and hands the nested data object to an
 * adapter for CreateAppData obtained from Moshi. The constructor resolves both delegate adapters
 * once. toJson writes statusCode, message and data in that order. fromJson collects the keys in
 * any order and then checks that all three were present.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 *  data class CreateAppResponse(
 *   @Json(name = "statusCode") val statusCode: String,
 *   @Json(name = "message") val message: String,
 *   @Json(name = "data") val data: CreateAppData
 *  )
 * ```
 */
class CreateAppResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAppResponse>() {
  private val options: Options = Options.of("statusCode", "message", "data")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")
  
  /**
   * The nested adapter comes from Moshi, so the inner object is read and written with whatever
   * adapter Moshi resolves for CreateAppData.
   */
  private val dataAdapter: JsonAdapter<CreateAppData> = moshi.adapter(CreateAppData::class.java,
      emptySet(), "data")
  
  public override fun toJson(writer: JsonWriter, value_: CreateAppResponse?): Unit {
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
  
  public override fun fromJson(reader: JsonReader): CreateAppResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: CreateAppData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Errors about the nested object's own fields are raised inside dataAdapter; this check
        // deals only with a null result for data.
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
    // For example, a body holding only statusCode and data throws missingProperty for message.
    return CreateAppResponse(
      statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
  
  /**
   * 39 is the 21-character prefix, plus 17 characters for CreateAppResponse, plus one parenthesis.
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CreateAppResponse").append(')')
  }
}
