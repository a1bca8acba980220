/*
 * Reads and writes OtpResponseForSignUp as a JSON object with the keys success and data. The
 * boolean goes through Moshi's boolean adapter and the nested object through whatever adapter
 * Moshi supplies for UserData. Both keys are required: fromJson throws on an explicit null
 * straight away and on an absent key after the closing brace, while unknown keys are skipped.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpResponseForSignUpJsonAdapter(moshi: Moshi) : JsonAdapter<OtpResponseForSignUp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * This adapter is looked up once at construction, so an adapter for UserData must be obtainable
   * from this Moshi instance when this adapter is created.
   */
  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): OtpResponseForSignUp {
    var success: Boolean? = null
    var data_: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        // The UserData adapter reads the nested object fully, leaving the reader at the next key
        // of this object.
        1 -> data_ = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpResponseForSignUp(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpResponseForSignUp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    userDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact result length: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OtpResponseForSignUp").append(')')
  }
}
