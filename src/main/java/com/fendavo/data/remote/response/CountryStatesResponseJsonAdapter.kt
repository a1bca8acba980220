/*
 * Parses the envelope object. statusCode and message are read as strings, and the data object goes
 * to the CountryStates adapter, which in turn decodes the states array. Keys may appear in any
 * order, and unknown ones are skipped. The object is built only after it has been read in full, so
 * all three required fields are checked together at the end.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier", "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "unused", "RedundantSuppression",
    "USELESS_CAST")
public class CountryStatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryStatesResponse>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * Looked up once when the adapter is built and reused for every nested data object.
   */
  private val countryStatesAdapter: JsonAdapter<CountryStates> =
      moshi.adapter(CountryStates::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CountryStatesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CountryStatesResponse {
    var statusCode: String? = null
    var message: String? = null
    var data_: CountryStates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for statusCode throws at once; an absent statusCode is caught only at
            // construction.
            statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                "statusCode", reader)
        }
        1 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
        }
        2 -> {
            // The error passes both the local name data_ and the JSON key data, so a report may
            // show either form.
            data_ = countryStatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in statusCode, message, data order, so only the first absent field is
    // reported.
    return CountryStatesResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CountryStatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    countryStatesAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
