/*
 * Converts ProductPriceData to and from JSON for Moshi. fromJson reads the object once, matching
 * each key against a fixed option table. It sends each value to a shared double adapter or to the
 * Exchange or coupon-list adapter. It builds the data class only after the whole object is
 * consumed. toJson writes all ten properties back in a fixed order. Both directions throw on null:
 * a JSON null in any field, a missing field, or a null value passed to toJson.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductPriceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPriceData>() {
  /**
   * The index order here is what the when branches in fromJson depend on: selectName returns 0 for
   * "original" through 9 for "coupons", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original", "discounted",
      "coinsAvailable", "redeemCoins", "maxRedeemCoins", "redeemAmount", "payable", "currency",
      "exchange", "coupons")

  /**
   * One adapter serves all eight double properties; the "original" argument labels the property in
   * Moshi's error messages.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "original")

  private val exchangeAdapter: JsonAdapter<Exchange> = moshi.adapter(Exchange::class.java,
      emptySet(), "exchange")

  /**
   * Built from a parameterized List<Coupon> type so Moshi can resolve the element adapter for
   * Coupon.
   */
  private val couponsAdapter: JsonAdapter<List<Coupon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(),
      "coupons")

  /**
   * Every property starts as null so that, after the loop, the code can tell which keys never
   * appeared. A key seen twice keeps its last value, since each branch simply reassigns.
   */
  public override fun fromJson(reader: JsonReader): ProductPriceData {
    var originalPrice1: Double? = null
    var discountedPrice1: Double? = null
    var coinsAvailable1: Double? = null
    var redeemCoins1: Double? = null
    var maxRedeemCoins1: Double? = null
    var redeemAmount1: Double? = null
    var payable1: Double? = null
    var currencyAmount1: Double? = null
    var exchange1: Exchange? = null
    var coupons1: List<Coupon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> originalPrice1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("original", "original", reader)
        1 -> discountedPrice1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discounted", "discounted", reader)
        2 -> coinsAvailable1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coinsAvailable", "coinsAvailable", reader)
        3 -> redeemCoins1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeemCoins",
            "redeemCoins", reader)
        4 -> maxRedeemCoins1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxRedeemCoins", "maxRedeemCoins", reader)
        5 -> redeemAmount1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redeemAmount", "redeemAmount", reader)
        6 -> payable1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable",
            "payable", reader)
        // The "currency" key is read with the double adapter into currencyAmount1, matching the
        // numeric currency property.
        7 -> currencyAmount1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        8 -> exchange1 = exchangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchange",
            "exchange", reader)
        9 -> coupons1 = couponsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
            "coupons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched key, so the name is skipped first and then
          // its value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the closing brace, in constructor order. For
    // {"original":1.0} the error therefore names "discounted".
    reader.endObject()
    return ProductPriceData(
        original = originalPrice1 ?: throw Util.missingProperty("original", "original",
            reader),
        discounted = discountedPrice1 ?: throw Util.missingProperty("discounted",
            "discounted", reader),
        coinsAvailable = coinsAvailable1 ?: throw Util.missingProperty("coinsAvailable",
            "coinsAvailable", reader),
        redeemCoins = redeemCoins1 ?: throw Util.missingProperty("redeemCoins", "redeemCoins",
            reader),
        maxRedeemCoins = maxRedeemCoins1 ?: throw Util.missingProperty("maxRedeemCoins",
            "maxRedeemCoins", reader),
        redeemAmount = redeemAmount1 ?: throw Util.missingProperty("redeemAmount", "redeemAmount",
            reader),
        payable = payable1 ?: throw Util.missingProperty("payable", "payable", reader),
        currency = currencyAmount1 ?: throw Util.missingProperty("currency", "currency",
            reader),
        exchange = exchange1 ?: throw Util.missingProperty("exchange", "exchange", reader),
        coupons = coupons1 ?: throw Util.missingProperty("coupons", "coupons", reader)
    )
  }

  /**
   * Writing a null ProductPriceData throws here; callers that need null output must wrap this
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductPriceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in constructor order whatever order they were read in, and each value goes
    // through the same adapter used for parsing.
    writer.beginObject()
    writer.name("original")
    doubleAdapter.toJson(writer, value_.original)
    writer.name("discounted")
    doubleAdapter.toJson(writer, value_.discounted)
    writer.name("coinsAvailable")
    doubleAdapter.toJson(writer, value_.coinsAvailable)
    writer.name("redeemCoins")
    doubleAdapter.toJson(writer, value_.redeemCoins)
    writer.name("maxRedeemCoins")
    doubleAdapter.toJson(writer, value_.maxRedeemCoins)
    writer.name("redeemAmount")
    doubleAdapter.toJson(writer, value_.redeemAmount)
    writer.name("payable")
    doubleAdapter.toJson(writer, value_.payable)
    writer.name("currency")
    doubleAdapter.toJson(writer, value_.currency)
    writer.name("exchange")
    exchangeAdapter.toJson(writer, value_.exchange)
    writer.name("coupons")
    couponsAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of "GeneratedJsonAdapter(ProductPriceData)": 21 + 16 + 1
   * characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductPriceData").append(')')
  }
}
