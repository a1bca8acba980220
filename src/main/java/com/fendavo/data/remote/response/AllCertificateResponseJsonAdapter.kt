/*
 * Reads and writes AllCertificateResponse JSON for Moshi. fromJson matches each key against the
 * options table and reads values through a shared String adapter and a List<UserCertificate>
 * adapter. It builds the object only after the closing brace is consumed. toJson writes the three
 * properties back in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AllCertificateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllCertificateResponse>() {
  /**
   * Indexes here must match the when branches in fromJson: 0 is statusCode, 1 is message, 2 is
   * data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * One adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statusCode")

  private val dataAdapter: JsonAdapter<List<UserCertificate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserCertificate::class.java),
      emptySet(), "data")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the type name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AllCertificateResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AllCertificateResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: List<UserCertificate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key seen twice keeps the later value, and an explicit null throws at once instead of
        // counting as absent.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        2 -> data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local at null, so construction throws naming the missing
    // property.
    return AllCertificateResponse(
        statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllCertificateResponse?): Unit {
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
}
