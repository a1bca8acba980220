/*
 * Converts between JSON objects and CourseOrder values, mapping the JSON key "_id" to id and
 * passing the product, price and status fields to adapters obtained from the given Moshi. fromJson
 * accepts keys in any order and builds the order only after the object closes. It throws a
 * JsonDataException when a known key holds null or a required key is absent. toJson writes the
 * four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.utils.common.OrderStatusCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseOrder>() {
  /**
   * The position in this list fixes what selectName returns below: 0 for "_id", 1 for "product", 2
   * for "price", 3 for "statusCode", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "price",
      "statusCode")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<CourseProduct> =
      moshi.adapter(CourseProduct::class.java, emptySet(), "product")

  private val priceAdapter: JsonAdapter<CoursePrice> = moshi.adapter(CoursePrice::class.java,
      emptySet(), "price")

  private val statusCodeAdapter: JsonAdapter<OrderStatusCode> =
      moshi.adapter(OrderStatusCode::class.java, emptySet(), "statusCode")

  override fun fromJson(reader: JsonReader): CourseOrder {
    reader.beginObject()
    var id: String? = null
    var product: CourseProduct? = null
    var price: CoursePrice? = null
    var statusCode: OrderStatusCode? = null
    // A repeated key overwrites the earlier value, so "_id":"a" followed by "_id":"b" gives id
    // "b".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        3 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusCode", "statusCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so extra fields in the
          // payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject; null values have already failed at their
    // own key.
    return CourseOrder(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      product = product ?: throw Util.missingProperty("product", "product", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CourseOrder?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value.id)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }

  /**
   * Capacity 33 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 11 for
   * "CourseOrder" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CourseOrder").append(')')
  }
}
