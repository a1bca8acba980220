/*
 * Converts PaymentOrderData to and from a JSON object with Moshi. The constructor asks the Moshi
 * instance for one adapter per property. fromJson passes each known key's value to the matching
 * adapter, keeps the results in nullable locals, and builds the data class only after the whole
 * object is read. toJson writes the seven keys back in a fixed order through the same adapters,
 * and a null value or a missing key makes the read fail.
 */
package com.fendavo.data.remote.response

import com.fendavo.utils.common.OrderStatusCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentOrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderData>() {

    /**
     * Key order here fixes the index selectName returns ("_id" is 0, "price" is 6) and must match
     * the when branches in fromJson, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "statusCode",
        "user",
        "product",
        "buyer",
        "subscription",
        "price"
    )

    /**
     * Each adapter is resolved once per instance and reused on every call; the last argument names
     * the property it serves.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val statusCodeAdapter: JsonAdapter<OrderStatusCode> = moshi.adapter(
        OrderStatusCode::class.java, emptySet(), "statusCode")

    private val userAdapter: JsonAdapter<UserInfo> = moshi.adapter(
        UserInfo::class.java, emptySet(), "user")

    private val productAdapter: JsonAdapter<ProductInfo> = moshi.adapter(
        ProductInfo::class.java, emptySet(), "product")

    private val buyerAdapter: JsonAdapter<BuyerInfo> = moshi.adapter(
        BuyerInfo::class.java, emptySet(), "buyer")

    private val subscriptionAdapter: JsonAdapter<Subscription> = moshi.adapter(
        Subscription::class.java, emptySet(), "subscription")

    private val priceAdapter: JsonAdapter<PriceInfo> = moshi.adapter(
        PriceInfo::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): PaymentOrderData {
        // Locals start null, so a null left after the loop means the key never appeared, which is
        // reported apart from a key present with a null value.
        var id: String? = null
        var statusCode: OrderStatusCode? = null
        var user: UserInfo? = null
        var product: ProductInfo? = null
        var buyer: BuyerInfo? = null
        var subscription: Subscription? = null
        var price: PriceInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "_id" throws at once through unexpectedNull; every branch
                    // below follows the same rule, and a repeated key simply overwrites the
                    // earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)

                }
                1 -> {
                    statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)

                }
                2 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)

                }
                3 -> {
                    product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)

                }
                4 -> {
                    buyer = buyerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyer", "buyer", reader)

                }
                5 -> {
                    subscription = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                }
                6 -> {
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name, including any nested object or
                    // array, keeps the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with both user and price absent the error names user.
        return PaymentOrderData(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            buyer = buyer ?: throw Util.missingProperty("buyer", "buyer", reader),
            subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentOrderData?) {
        // Only a non-null value can be written; a caller that must emit null has to wrap this
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("buyer")
        buyerAdapter.toJson(writer, value.buyer)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value.subscription)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the length of "GeneratedJsonAdapter(PaymentOrderData)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentOrderData").append(')')
    }
}
