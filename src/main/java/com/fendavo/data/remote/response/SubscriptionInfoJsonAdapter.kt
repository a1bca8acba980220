/*
 * Converts SubscriptionInfo to and from a JSON object keyed price, subscriptionDays and bestValue.
 * fromJson reads the keys in any order into nullable locals, passing each value to an adapter that
 * Moshi supplies at construction, and only then builds the object. toJson writes the three keys in
 * a fixed order. isSelected is never read or written.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionInfo>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "subscriptionDays",
      "bestValue")

  private val priceAdapter: JsonAdapter<CommodityProductPrice> =
      moshi.adapter(CommodityProductPrice::class.java, emptySet(), "price")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "subscriptionDays")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "bestValue")

  override fun fromJson(reader: JsonReader): SubscriptionInfo {
    var price: CommodityProductPrice? = null
    var subscriptionDays: Long? = null
    var bestValue: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
      // instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        1 -> subscriptionDays = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionDays", "subscriptionDays", reader)
        2 -> bestValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bestValue",
            "bestValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so it throws a missing-property error here,
    // after endObject has consumed the whole object.
    return SubscriptionInfo(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        subscriptionDays = subscriptionDays ?: throw Util.missingProperty("subscriptionDays",
            "subscriptionDays", reader),
        bestValue = bestValue ?: throw Util.missingProperty("bestValue", "bestValue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("subscriptionDays")
    longAdapter.toJson(writer, value.subscriptionDays)
    writer.name("bestValue")
    booleanAdapter.toJson(writer, value.bestValue)
    writer.endObject()
  }

  /**
   * The capacity 38 is exactly the length of GeneratedJsonAdapter(SubscriptionInfo): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("SubscriptionInfo").append(')')
  }
}
