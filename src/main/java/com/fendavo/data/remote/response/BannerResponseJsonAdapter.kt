/*
 * Converts BannerResponse to and from a JSON object. fromJson reads the object one key at a time
 * and stores each value in a nullable local. It builds the result only after endObject, so the
 * order of keys in the input does not matter. toJson writes the three keys in a fixed order
 * through the same child adapters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {
  /**
   * selectName returns the index of a matching name (0 to 2), and the when in fromJson maps that
   * index to a property; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

  /**
   * One String adapter serves both statusCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<List<Banner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
      "data")

  /**
   * The capacity of 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BannerResponse").append(')') }

  override fun fromJson(reader: JsonReader): BannerResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: List<Banner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, while an absent key is caught later when the object is
        // built; if a key repeats, its last value wins.
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property still null at this point had no key in the input, so missingProperty throws.
    return BannerResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping the adapter with nullSafe
   * handles nulls before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value: BannerResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
