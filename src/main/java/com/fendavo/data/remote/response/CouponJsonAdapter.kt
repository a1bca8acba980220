/*
 * Converts Coupon objects to and from JSON objects with Moshi. The constructor gets one adapter
 * per value type from the Moshi instance. Both directions send each field through those adapters
 * under the four key names in the options table. Reading gathers fields into nullable locals in
 * any key order and builds the Coupon only after the object closes, so a missing required key
 * fails only at that point.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Coupon>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so adding or
   * reordering names must be matched in the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(*arrayOf(
          "code",
          "payable",
          "payableAfterCoinsRedeem",
          "applied"
      ))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * One adapter for the primitive double type serves both payable and payableAfterCoinsRedeem.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
      Double::class.javaPrimitiveType!!, emptySet(), "payable")

  /**
   * The boxed Boolean type lets applied be written and read as JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applied")

  /**
   * Fields are written in a fixed order, no matter how they arrived when read.
   */
  public override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("payable")
    doubleAdapter.toJson(writer, value_.payable)
    writer.name("payableAfterCoinsRedeem")
    doubleAdapter.toJson(writer, value_.payableAfterCoinsRedeem)
    writer.name("applied")
    booleanAdapter.toJson(writer, value_.applied)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Coupon {
    var code: String? = null
    var payable: Double? = null
    var payableAfterCoinsRedeem: Double? = null
    var applied: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> payable = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable",
            "payable", reader)
        2 -> payableAfterCoinsRedeem = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payableAfterCoinsRedeem", "payableAfterCoinsRedeem", reader)
        // applied is the only optional key: a null or absent value leaves it null instead of
        // throwing.
        3 -> applied = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only here, after endObject, so an absent key throws with the
    // reader's path at the end of the object rather than at the key.
    return Coupon(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
        payableAfterCoinsRedeem = payableAfterCoinsRedeem ?: throw
            Util.missingProperty("payableAfterCoinsRedeem", "payableAfterCoinsRedeem", reader),
        applied = applied
    )
  }

  /**
   * The builder capacity of 28 matches the length of the fixed label
   * "GeneratedJsonAdapter(Coupon)".
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(")
      append("Coupon")
      append(')')
    }
}
