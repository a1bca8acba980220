/*
 * Converts a price object between JSON and OrderPrice. Reading fills locals from known keys and
 * skips unknown ones; original, paid and currency must be present and non-null, while redeem,
 * coins and coupon end up null when absent or null. Writing always emits all six keys in the
 * options order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPriceJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("original", "paid", "currency",
      "redeem", "coins", "coupon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "original")

  /**
   * Same String type as stringAdapter but declared nullable, so a JSON null comes through as null
   * instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redeem")

  override fun fromJson(reader: JsonReader): OrderPrice? {
    reader.beginObject()
    var original: String? = null
    var paid: String? = null
    var currency: String? = null
    var redeem: String? = null
    var coins: String? = null
    var coupon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          original = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
              "original", reader)
        }
        1 -> {
          paid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid",
              "paid", reader)
        }
        2 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        // No null check here: a missing key and an explicit null both leave the local at null,
        // which the constructor accepts.
        3 -> redeem = nullableStringAdapter.fromJson(reader)
        4 -> coins = nullableStringAdapter.fromJson(reader)
        5 -> coupon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPrice(
        original = original ?: throw Util.missingProperty("original", "original", reader),
        paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        redeem = redeem,
        coins = coins,
        coupon = coupon
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    stringAdapter.toJson(writer, value_.original)
    writer.name("paid")
    stringAdapter.toJson(writer, value_.paid)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("redeem")
    // A null field reaches the writer as a JSON null; whether that name and value appear in the
    // output depends on the writer's null-serialization setting.
    nullableStringAdapter.toJson(writer, value_.redeem)
    writer.name("coins")
    nullableStringAdapter.toJson(writer, value_.coins)
    writer.name("coupon")
    nullableStringAdapter.toJson(writer, value_.coupon)
    writer.endObject()
  }

  /**
   * 32 is the exact length: 21 for the prefix, 10 for OrderPrice and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(")
      append("OrderPrice")
      append(')')
    }
}
