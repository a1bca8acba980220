/*
 * Reads and writes CoursePrice JSON objects with the keys "original", "paid" and "currency".
 * fromJson accepts keys in any order, skips unknown ones and builds the value only after the
 * object ends. It throws when a known key holds null or never appears. One Int adapter serves both
 * amounts, and toJson writes the three keys in that fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoursePriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoursePrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("original", "paid", "currency")

  /**
   * Shared by original and paid; the "original" argument only labels it in lookup errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "original")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): CoursePrice {
    reader.beginObject()
    var original: Int? = null
    var paid: Int? = null
    var currency: String? = null
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 by position in options, and -1 for any other key.
      when (reader.selectName(options)) {
        0 ->
          original = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original", "original",
              reader)
        1 -> paid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
        2 ->
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"paid":500,"original":800,"currency":"EUR"} gives original 800 and paid 500, while
    // leaving out "paid" throws here, naming paid.
    return CoursePrice(
      original = original ?: throw Util.missingProperty("original", "original", reader),
      paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /**
   * Nullable prices need this adapter wrapped with nullSafe, which handles null before this point.
   */
  override fun toJson(writer: JsonWriter, value: CoursePrice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    intAdapter.toJson(writer, value.original)
    writer.name("paid")
    intAdapter.toJson(writer, value.paid)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * Capacity 33 is 21 characters for "GeneratedJsonAdapter(", 11 for "CoursePrice" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CoursePrice").append(')')
  }
}
