/*
 * Converts CourseOrderPrice to and from JSON. fromJson walks the object once and stores each
 * matched key in a nullable local, skipping unknown keys. It then builds the price and throws if
 * any of the three values was absent. A JSON null is rejected as soon as it is read. toJson writes
 * original, paid and currency in that order.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class CourseOrderPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseOrderPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("original", "paid", "currency")

  /**
   * The same Double adapter parses both original and paid, since both are plain numbers.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "original")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  public override fun fromJson(reader: JsonReader): CourseOrderPrice {
    var original: Double? = null
    var paid: Double? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The Kotlin fields are non-null Doubles, so a JSON null for original or paid is an error
        // here rather than a default of zero.
        0 -> original = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original", "original", reader)
        1 -> paid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
        2 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
      }
    }
    reader.endObject()
    // For example, {"original": 10.0, "currency": "USD"} leaves paid null, so missingProperty for
    // paid is thrown.
    return CourseOrderPrice(
        original = original ?: throw Util.missingProperty("original", "original", reader)
        , paid = paid ?: throw Util.missingProperty("paid", "paid", reader)
        , currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: CourseOrderPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    doubleAdapter.toJson(writer, value_.original)
    writer.name("paid")
    doubleAdapter.toJson(writer, value_.paid)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CourseOrderPrice").append(')')
      }
}
