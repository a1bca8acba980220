/*
 * Reads and writes AllPurchasedBatchesResponse as a JSON object with the keys data, status and
 * success. fromJson matches each key against the precomputed options by index. It passes the value
 * to a delegate adapter built from the Moshi instance in the constructor, and rejects an explicit
 * null at once. Once the object closes, any of the three keys that never appeared raises a
 * missing-property error. toJson always writes all three keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllPurchasedBatchesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllPurchasedBatchesResponse>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 matched in fromJson, so reordering the
   * names without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "success")

  private val dataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  override fun fromJson(reader: JsonReader): AllPurchasedBatchesResponse = reader.run {
    beginObject()
    // These locals stay null until their key is read, which lets the final check tell an absent
    // key from a present one.
    var data_: List<Data>? = null
    var status: Int? = null
    var success: Boolean? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        2 -> success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    endObject()
    return AllPurchasedBatchesResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AllPurchasedBatchesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("data")
      dataAdapter.toJson(writer, value_.data)
      name("status")
      statusAdapter.toJson(writer, value_.status)
      name("success")
      successAdapter.toJson(writer, value_.success)
      endObject()
    }
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("AllPurchasedBatchesResponse").append(')')
  }
}
