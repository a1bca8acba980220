/*
 * Converts CommodityProductPrice to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per field type from Moshi, and every fromJson and toJson
 * call reuses them. fromJson gathers each known key into a nullable local and skips unknown ones.
 * It builds the object only after the closing brace, so a missing required key is reported there.
 * toJson writes all nine keys in a fixed order.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.data.remote.response.Coupon
import com.fendavo.data.remote.response.Exchange

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("unused")
class CommodityProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CommodityProductPrice>() {
  /**
   * selectName returns a key's position in this list, so the branches 0 to 8 in fromJson must
   * follow this exact order; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original", "discounted",
      "redeemCoins", "maxRedeemCoins", "redeemAmount", "payable", "exchange", "currency",
      "coupons")

  /**
   * One adapter serves all six amount fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "original")

  private val exchangeAdapter: JsonAdapter<Exchange> = moshi.adapter(Exchange::class.java,
      emptySet(), "exchange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * The element type is built at runtime because List<Coupon> loses its type argument on the JVM.
   */
  private val couponsAdapter: JsonAdapter<List<Coupon>> = moshi.adapter(Types.newParameterizedType(
          List::class.java, Coupon::class.java), emptySet(), "coupons")

  /**
   * The capacity of 43 is the 21-character prefix, plus the 21-character class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CommodityProductPrice").append(')')
  }

  override fun fromJson(reader: JsonReader): CommodityProductPrice {
    // Locals start as null so that, after the loop, a required value that is still null means its
    // key never appeared.
    var original: Double? = null
    var discounted: Double? = null
    var redeemCoins: Double? = null
    var maxRedeemCoins: Double? = null
    var redeemAmount: Double? = null
    var payable: Double? = null
    var exchange: Exchange? = null
    var currency: String? = null
    var coupons: List<Coupon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A null result for a required amount fails at once through unexpectedNull, which names
        // both the property and the JSON key.
        0 -> original = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("original", "original", reader)
        1 -> discounted = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discounted", "discounted", reader)
        2 -> redeemCoins = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redeemCoins", "redeemCoins", reader)
        3 -> maxRedeemCoins = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxRedeemCoins", "maxRedeemCoins", reader)
        4 -> redeemAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redeemAmount", "redeemAmount", reader)
        5 -> payable = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payable", "payable", reader)
        6 -> exchange = exchangeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exchange", "exchange", reader)
        7 -> currency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        // coupons is optional: an explicit null and an absent key both leave it null.
        8 -> coupons = couponsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required value still null here was absent from the object, and missingProperty reports
    // it. For example, an object without "currency" fails even when every other key is present.
    return CommodityProductPrice(
        original = original ?: throw Util.missingProperty("original", "original",
            reader),
        discounted = discounted ?: throw Util.missingProperty("discounted",
            "discounted", reader),
        redeemCoins = redeemCoins ?: throw Util.missingProperty("redeemCoins", "redeemCoins",
            reader),
        maxRedeemCoins = maxRedeemCoins ?: throw Util.missingProperty("maxRedeemCoins",
            "maxRedeemCoins", reader),
        redeemAmount = redeemAmount ?: throw Util.missingProperty("redeemAmount", "redeemAmount",
            reader),
        payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
        exchange = exchange ?: throw Util.missingProperty("exchange", "exchange", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        coupons = coupons
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommodityProductPrice?) {
    // A top-level null is rejected; nullSafe() wraps the adapter so that it writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    doubleAdapter.toJson(writer, value_.original)
    writer.name("discounted")
    doubleAdapter.toJson(writer, value_.discounted)
    writer.name("redeemCoins")
    doubleAdapter.toJson(writer, value_.redeemCoins)
    writer.name("maxRedeemCoins")
    doubleAdapter.toJson(writer, value_.maxRedeemCoins)
    writer.name("redeemAmount")
    doubleAdapter.toJson(writer, value_.redeemAmount)
    writer.name("payable")
    doubleAdapter.toJson(writer, value_.payable)
    writer.name("exchange")
    exchangeAdapter.toJson(writer, value_.exchange)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    // The coupons key is always written, and a possibly null list is handed to the list adapter.
    writer.name("coupons")
    couponsAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }
}
