/*
 * Converts Logistics to and from JSON. fromJson collects the four keys in any order into nullable
 * locals, then builds the object and fails if a required key is missing. toJson writes all four
 * keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class LogisticsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Logistics>() {
  /**
   * selectName returns a key's index in this list (giftId 0 through received 3), or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftId", "issuedAt",
      "trackingUrl", "received")

  /**
   * This String adapter also serves issuedAt, since both fields are plain non-null strings.
   */
  private val giftIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "giftId")

  private val trackingUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackingUrl")

  private val receivedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "received")

  override fun fromJson(reader: JsonReader): Logistics {
    reader.beginObject()
    var giftId: String? = null
    var issuedAt: String? = null
    var trackingUrl: String? = null
    var received: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null raises unexpectedNull here. A duplicated key simply overwrites the
        // earlier value.
        0 -> giftId = giftIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftId", "giftId",
            reader)
        1 -> issuedAt = giftIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt",
            "issuedAt", reader)
        // trackingUrl may be null or absent; both cases leave it null without error.
        2 -> trackingUrl = trackingUrlAdapter.fromJson(reader)
        3 -> received = receivedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("received",
            "received", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects, are consumed so the
          // loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared in the object raise missingProperty, which names the
    // absent key.
    return Logistics(
        giftId = giftId ?: throw Util.missingProperty("giftId", "giftId", reader),
        issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "issuedAt", reader),
        trackingUrl = trackingUrl,
        received = received ?: throw Util.missingProperty("received", "received", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Logistics?) {
    // Null input is rejected; callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftId")
    giftIdAdapter.toJson(writer, value_.giftId)
    writer.name("issuedAt")
    giftIdAdapter.toJson(writer, value_.issuedAt)
    writer.name("trackingUrl")
    trackingUrlAdapter.toJson(writer, value_.trackingUrl)
    writer.name("received")
    receivedAdapter.toJson(writer, value_.received)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Logistics)"
}
