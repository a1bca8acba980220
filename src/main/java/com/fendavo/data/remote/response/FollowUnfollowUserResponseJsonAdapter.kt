/*
 * Converts FollowUnfollowUserResponse to and from JSON with Moshi. fromJson walks the object key
 * by key, matching each name against options and handing its value to the string or data
 * sub-adapter, and builds the response only after the object closes. toJson writes the three
 * fields back in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowUnfollowUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowUnfollowUserResponse>() {
  /**
   * The order here sets the indexes that selectName returns: statusCode is 0, message is 1 and
   * data is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val dataAdapter: JsonAdapter<FollowUnfollowUserData> =
      moshi.adapter(FollowUnfollowUserData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" + "FollowUnfollowUserResponse" + ")"

  override fun fromJson(reader: JsonReader): FollowUnfollowUserResponse {
    var statusCode: String? = null
    var message: String? = null
    var data: FollowUnfollowUserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A key such as "extra" returns -1, and both
      // its name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key absent from the whole object fails here rather
    // than in the loop, e.g. {"statusCode":"200","message":"ok"} with no data.
    return FollowUnfollowUserResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message =  message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowUnfollowUserResponse?) {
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
