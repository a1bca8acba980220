/*
 * Converts between a JSON object and an Order, passing product, statusCode and subscription to the
 * adapters that Moshi resolves for those types. fromJson keeps each value in a local until the
 * closing brace, then requires id, product and statusCode, while subscription may be missing or
 * null.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.Subscription
import com.fendavo.utils.common.OrderStatusCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {

  /**
   * The JSON key "_id" fills the id property; indices 0 to 3 are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("_id", "product", "statusCode", "subscription")

  private val idAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<Product> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  private val statusCodeAdapter: JsonAdapter<OrderStatusCode> =
      moshi.adapter(OrderStatusCode::class.java, emptySet(), "statusCode")

  /**
   * Declared nullable because subscription is the only field allowed to stay null.
   */
  private val subscriptionAdapter: JsonAdapter<Subscription?> =
      moshi.adapter(Subscription::class.java, emptySet(), "subscription")

  override fun fromJson(reader: JsonReader): Order {
    reader.beginObject()
    var id: String? = null
    var product: Product? = null
    var statusCode: OrderStatusCode? = null
    var subscription: Subscription? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped with its value instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The error names both the property and its JSON key, "id" and "_id"; a JSON null here
          // throws.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        2 -> {
          statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "statusCode", reader)
        }
        // There is no null check here, so an absent subscription and a null one both leave the
        // local null.
        3 -> subscription = subscriptionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, an object without "statusCode" throws a missing-property error here, after the
    // whole object has been read.
    return Order(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
            reader),
        subscription = subscription
    )
  }

  override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in table order, with "_id" restored as the key for id.
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value.id)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, value.subscription)
    writer.endObject()
  }

  /**
   * Capacity 27 is the label's exact length: 21 characters for the prefix, 5 for "Order" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
  }
}
