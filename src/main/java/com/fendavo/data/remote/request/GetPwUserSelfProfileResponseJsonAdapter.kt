/*
 * Converts GetPwUserSelfProfileResponse to and from a JSON object with a boolean success and a
 * nested data object. The data value is handled by a GetPwUserSelfProfile adapter looked up from
 * Moshi, so the whole nested profile is parsed and written by that adapter. fromJson requires both
 * keys and builds the result after the object closes.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetPwUserSelfProfileResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetPwUserSelfProfileResponse>() {
  public override fun fromJson(reader: JsonReader): GetPwUserSelfProfileResponse {
    // Boolean? lets null mean the key was not seen, so false in the JSON still counts as present.
    var success: Boolean? = null
    var data: GetPwUserSelfProfile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                "success", reader)
        }
        1 -> {
            // A null data value throws here; the error names the property data_ and the JSON key
            // data.
            data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPwUserSelfProfileResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GetPwUserSelfProfileResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 50 = 21 + 28 + 1.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetPwUserSelfProfileResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val dataAdapter: JsonAdapter<GetPwUserSelfProfile> =
      moshi.adapter(GetPwUserSelfProfile::class.java, emptySet(), "data")
}
