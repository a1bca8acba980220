/*
 * Moshi adapter for ProductPrice. It reads the four keys into nullable locals, skips unknown keys,
 * and constructs the object after the closing brace. It throws on JSON nulls or missing keys, and
 * it writes the fields back in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPrice>() {
  /**
   * Positions 0 to 3 map to the when branches in fromJson; unmatched keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original", "discounted",
      "redeem", "currency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "original")

  /**
   * Currency is a string here, so it gets its own adapter beside the shared double one.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  public override fun fromJson(reader: JsonReader): ProductPrice {
    var originalPrice1: Double? = null
    var discountedPrice1: Double? = null
    var redeemPrice1: Double? = null
    var currency1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> originalPrice1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("original", "original", reader)
        1 -> discountedPrice1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discounted", "discounted", reader)
        2 -> redeemPrice1 = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redeem", "redeem", reader)
        3 -> currency1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is not consumed by selectName, hence skipName before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked property by property in order. An object holding only "original" and
    // "discounted" fails with a missing "redeem".
    return ProductPrice(
        original = originalPrice1 ?: throw Util.missingProperty("original", "original",
            reader),
        discounted = discountedPrice1 ?: throw Util.missingProperty("discounted",
            "discounted", reader),
        redeem = redeemPrice1 ?: throw Util.missingProperty("redeem", "redeem", reader),
        currency = currency1 ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("original")
    doubleAdapter.toJson(writer, value_.original)
    writer.name("discounted")
    doubleAdapter.toJson(writer, value_.discounted)
    writer.name("redeem")
    doubleAdapter.toJson(writer, value_.redeem)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * The capacity 34 matches "GeneratedJsonAdapter(ProductPrice)": 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProductPrice").append(')')
  }
}
