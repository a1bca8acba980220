/*
 * Maps a CommodityOrder to and from a JSON object with six keys, with _id becoming id. fromJson
 * reads keys in any order into nullable locals, skips keys it does not know, and constructs the
 * order only after endObject, checking at that point that every required property was seen.
 * product and logistics are optional, so their branches accept null; the other properties reject
 * an explicit null at once and a missing key at the end. toJson writes all six keys in a fixed
 * order.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.data.remote.response.Logistics
import com.fendavo.data.remote.response.Subscription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommodityOrderJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommodityOrder>() {
    /**
     * The index order here must match fromJson's when branches: 0 is _id, up through 5 for
     * logistics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "product",
        "price",
        "subscription",
        "statusCode",
        "logistics"
    )

    /**
     * Shared by id and statusCode, the only two String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val productAdapter: JsonAdapter<CommodityProduct?> =
        moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

    private val priceAdapter: JsonAdapter<CommodityOrderPrice> =
        moshi.adapter(CommodityOrderPrice::class.java, emptySet(), "price")

    private val subscriptionAdapter: JsonAdapter<Subscription> =
        moshi.adapter(Subscription::class.java, emptySet(), "subscription")

    private val logisticsAdapter: JsonAdapter<Logistics?> =
        moshi.adapter(Logistics::class.java, emptySet(), "logistics")

    override fun toString(): String {
        // 36 is the exact length of the result: 21 for GeneratedJsonAdapter(, 14 for
        // CommodityOrder and 1 for the closing parenthesis.
        val sb = StringBuilder(
            36
        )
        sb.append("GeneratedJsonAdapter(").append("CommodityOrder").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CommodityOrder {
        var id: String? = null
        var product: CommodityProduct? = null
        var price: CommodityOrderPrice? = null
        var subscription: Subscription? = null
        var statusCode: String? = null
        var logistics: Logistics? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "_id", reader
                )
                // Unlike the required branches, this one keeps a JSON null: product becomes null,
                // and an earlier non-null product under a repeated key is overwritten with null.
                1 -> product = productAdapter.fromJson(reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price", "price", reader
                )
                3 -> subscription = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscription", "subscription", reader
                )
                4 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statusCode", "statusCode", reader
                )
                5 -> logistics = logisticsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local is null here only if its key never appeared, because explicit nulls
        // already threw inside the loop; missingProperty is given both the property name and its
        // JSON key.
        return CommodityOrder(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            product = product,
            price = price
                ?: throw Util.missingProperty("price", "price", reader),
            subscription = subscription
                ?: throw Util.missingProperty("subscription", "subscription", reader),
            statusCode = statusCode
                ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            logistics = logistics
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommodityOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value_.subscription)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("logistics")
        logisticsAdapter.toJson(writer, value_.logistics)
        writer.endObject()
    }
}
