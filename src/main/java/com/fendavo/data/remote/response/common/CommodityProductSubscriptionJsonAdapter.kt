/*
 * Converts CommodityProductSubscription to and from JSON, mapping the property id to the key
 * "_id". fromJson reads the four known keys into nullable locals, skips any others and builds the
 * object after endObject. bestValue and isSelected therefore always get their constructor defaults
 * of false. toJson writes the same four keys and never emits those two flags.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CommodityProductSubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommodityProductSubscription>() {
  /**
   * Positions in this list match the branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "durationDays", "price",
      "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "durationDays")

  private val priceAdapter: JsonAdapter<CommodityProductPrice> =
      moshi.adapter(CommodityProductPrice::class.java, emptySet(), "price")

  /**
   * The boxed Boolean type lets this adapter return null, which the nullable default property
   * accepts.
   */
  private val defaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "default")

  /**
   * 50 is the 21-character prefix, plus the 28-character class name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CommodityProductSubscription").append(')')
  }

  override fun fromJson(reader: JsonReader): CommodityProductSubscription {
    var id: String? = null
    var durationDays: Long? = null
    var price: CommodityProductPrice? = null
    var defaultValue: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the property id and the JSON key _id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> durationDays = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("durationDays", "durationDays", reader)
        // The nested object goes through the adapter Moshi resolves for CommodityProductPrice, so
        // that adapter's required-key failures stop this parse too.
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // Both an explicit null and an absent key leave default as null.
        3 -> defaultValue = defaultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing _id, durationDays or price key fails here.
    return CommodityProductSubscription(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        durationDays = durationDays ?: throw Util.missingProperty("durationDays", "durationDays",
            reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        `default` = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommodityProductSubscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("durationDays")
    longAdapter.toJson(writer, value_.durationDays)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("default")
    // The default key is written even when its value is null.
    defaultAdapter.toJson(writer, value_.`default`)
    writer.endObject()
  }
}
