/*
 * Maps PaymentOrderRequest to and from a four-key JSON object. One String adapter serves all four
 * fields. Reading loops over the keys, dispatches on each key's index into four nullable locals,
 * then fails on whichever required key never appeared. Writing emits the keys in declaration
 * order. Only id has a JSON name that differs from its Kotlin name.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderRequest>() {
  /**
   * Keys are matched by JSON name, so "_id" at index 0 is what fills the id field. The branch
   * indices below must follow this list's order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "razorpayOrderId",
      "razorpayPaymentId", "razorpaySignature")

  /**
   * The adapter is labelled "id" but is reused for all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): PaymentOrderRequest {
    var id: String? = null
    var razorpayOrderId: String? = null
    var razorpayPaymentId: String? = null
    var razorpaySignature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error helpers take the Kotlin name first and the JSON name second; the two differ only
        // for this field.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> razorpayOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("razorpayOrderId",
            "razorpayOrderId", reader)
        2 -> razorpayPaymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("razorpayPaymentId",
            "razorpayPaymentId", reader)
        3 -> razorpaySignature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("razorpaySignature",
            "razorpaySignature", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so if both id and the signature are absent, the error
    // reports id.
    return PaymentOrderRequest(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        razorpayOrderId = razorpayOrderId ?: throw Util.missingProperty("razorpayOrderId",
            "razorpayOrderId", reader),
        razorpayPaymentId = razorpayPaymentId ?: throw Util.missingProperty("razorpayPaymentId",
            "razorpayPaymentId", reader),
        razorpaySignature = razorpaySignature ?: throw Util.missingProperty("razorpaySignature",
            "razorpaySignature", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentOrderRequest?) {
    if (value == null) {
      // A null input is rejected here; wrap the adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("razorpayOrderId")
    stringAdapter.toJson(writer, value.razorpayOrderId)
    writer.name("razorpayPaymentId")
    stringAdapter.toJson(writer, value.razorpayPaymentId)
    writer.name("razorpaySignature")
    stringAdapter.toJson(writer, value.razorpaySignature)
    writer.endObject()
  }

  /**
   * Capacity 41 equals 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentOrderRequest").append(')')
    }
}
