/*
 * Converts between PublicProfileResponse values and JSON objects keyed statusCode, message and
 * data. Moshi supplies a String adapter and a PublicProfileData adapter once, at construction.
 * fromJson routes each matched key's value to one of those adapters and builds the response after
 * the object closes, while toJson writes the three keys in that fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PublicProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicProfileResponse>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list and -1 for any other key, so the when
   * branches must keep this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("statusCode", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val publicProfileDataAdapter: JsonAdapter<PublicProfileData> =
      moshi.adapter(PublicProfileData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): PublicProfileResponse {
    // Each starts null so that after the loop a null means the key never appeared; a repeated key
    // keeps its last value.
    var statusCode: String? = null
    var message: String? = null
    var data_: PublicProfileData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusCode", "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        2 -> data_ = publicProfileDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key is required: for {"statusCode":"200","message":"ok"} the data check throws a
    // JsonDataException naming property data_ and key data.
    return PublicProfileResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: PublicProfileResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, response.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.name("data")
    publicProfileDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PublicProfileResponse").append(')')
  }
}
