/*
 * Converts an order between JSON and OrderDetailsData, mapping the key _id to id and handing
 * product, price and subscription to adapters taken from the Moshi instance. Reading stores each
 * known key in a local variable and builds the object only after the closing brace, so all seven
 * keys must be present and non-null. Writing emits the same seven keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapters are looked up once, here in the constructor, and reused on every call; one String
 * adapter serves id, paymentMode, statusCode and createdAt.
 */
class OrderDetailsDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsData>() {
  /**
   * Each key's position in this list is the index selectName returns, so the when branches below
   * depend on this order and must be renumbered if a key is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "product", "paymentMode",
      "price", "subscription", "statusCode", "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val orderProductAdapter: JsonAdapter<OrderProduct> =
      moshi.adapter(OrderProduct::class.java, emptySet(), "product")

  private val orderPriceAdapter: JsonAdapter<OrderPrice> =
      moshi.adapter(OrderPrice::class.java, emptySet(), "price")

  private val subscriptionAdapter: JsonAdapter<Subscription> =
      moshi.adapter(Subscription::class.java, emptySet(), "subscription")

  override fun fromJson(reader: JsonReader): OrderDetailsData? {
    reader.beginObject()
    var id: String? = null
    var orderProduct: OrderProduct? = null
    var paymentMode: String? = null
    var orderPrice: OrderPrice? = null
    var subscription: Subscription? = null
    var statusCode: String? = null
    var createdAt: String? = null
    // A key that appears twice keeps its last value, because each branch simply overwrites its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is caught only after the
          // loop by missingProperty, so the two cases raise different errors.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
        }
        1 -> {
          orderProduct = orderProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        2 -> {
          paymentMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMode",
              "paymentMode", reader)
        }
        3 -> {
          orderPrice = orderPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
              "price", reader)
        }
        4 -> {
          subscription = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription",
              "subscription", reader)
        }
        5 -> {
          statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "statusCode", reader)
        }
        6 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the missing-property checks, so on success the reader
    // sits just past this object for whatever reads next.
    reader.endObject()
    return OrderDetailsData(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        product = orderProduct ?: throw Util.missingProperty("product", "product", reader),
        paymentMode = paymentMode ?: throw Util.missingProperty("paymentMode", "paymentMode",
            reader),
        price = orderPrice ?: throw Util.missingProperty("price", "price", reader),
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription",
            reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  /**
   * Keys are written in the same order as options, each through the adapter used for reading, so
   * fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: OrderDetailsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("product")
    orderProductAdapter.toJson(writer, value_.product)
    writer.name("paymentMode")
    stringAdapter.toJson(writer, value_.paymentMode)
    writer.name("price")
    orderPriceAdapter.toJson(writer, value_.price)
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, value_.subscription)
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 characters for the prefix with its opening
   * parenthesis, 16 for OrderDetailsData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("OrderDetailsData")
      append(')')
    }
}
