/*
 * Reads and writes CourseOrder JSON by hand. fromJson matches each key against a fixed name table
 * and hands nested values to the product, price and status adapters from Moshi. It holds each
 * result in a nullable local until the object closes. Every field is required: a JSON null throws
 * as soon as it is read, and a key that never appears throws when the order is built.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.utils.common.OrderStatusCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class CourseOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseOrder>() {
  /**
   * The order of these names sets the indices 0 to 3 used in fromJson, and "_id" maps to the
   * Kotlin property id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "price",
      "statusCode")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<CourseOrderProduct> =
      moshi.adapter(CourseOrderProduct::class.java, emptySet(), "product")

  private val priceAdapter: JsonAdapter<CourseOrderPrice> =
      moshi.adapter(CourseOrderPrice::class.java, emptySet(), "price")

  private val statusCodeAdapter: JsonAdapter<OrderStatusCode> =
      moshi.adapter(OrderStatusCode::class.java, emptySet(), "statusCode")

  public override fun fromJson(reader: JsonReader): CourseOrder {
    var id: String? = null
    var product: CourseOrderProduct? = null
    var price: CourseOrderPrice? = null
    var statusCode: OrderStatusCode? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The error names both the property "id" and the JSON key "_id", so a failure can be
        // traced on either side.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
      }
    }
    reader.endObject()
    // For example, an object with only "_id" and "product" reaches here with price still null, so
    // missingProperty for price is thrown.
    return CourseOrder(
        id = id ?: throw Util.missingProperty("id", "_id", reader)
        , product = product ?: throw Util.missingProperty("product", "product", reader)
        , price = price ?: throw Util.missingProperty("price", "price", reader)
        , statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: CourseOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    // The id is written back under "_id", so JSON this adapter writes can be read back by
    // fromJson.
    idAdapter.toJson(writer, value_.id)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CourseOrder").append(')')
      }
}
