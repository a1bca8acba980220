/*
 * Converts FreeOrderRequest to and from a JSON object with five keys: productId, amount,
 * discountedAmount, currency and subscriptionId. fromJson fills nullable locals as keys arrive, in
 * any order, and builds the request only after the object ends. It throws if a required key is
 * missing. toJson writes every key in the order of the options list. productId and currency share
 * one String adapter, and both amounts share one Double adapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FreeOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "amount",
      "discountedAmount", "currency", "subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionId")

  override fun fromJson(reader: JsonReader): FreeOrderRequest {
    // The amounts are held as Double? so that null can mean "not seen yet". The required-field
    // checks after endObject rely on that.
    var amount: Double? = null
    var discountedAmount: Double? = null
    var productId: String? = null
    var currency: String? = null
    var subscriptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        2 -> discountedAmount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("discountedAmount", "discountedAmount", reader)
        3 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        // subscriptionId accepts an explicit null and stays null when the key is absent, so it
        // never causes a missing-property error.
        4 -> subscriptionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreeOrderRequest(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        discountedAmount = discountedAmount ?: throw Util.missingProperty("discountedAmount",
            "discountedAmount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        subscriptionId = subscriptionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: FreeOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("discountedAmount")
    doubleAdapter.toJson(writer, value_.discountedAmount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("subscriptionId")
    // A null subscriptionId is passed on to the writer. Whether the key then appears as null
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }

  /**
   * 38 is a 21-character prefix plus the 16-character class name plus the closing parenthesis.
   * That is the exact length, so the builder never grows.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FreeOrderRequest").append(')') }
}
