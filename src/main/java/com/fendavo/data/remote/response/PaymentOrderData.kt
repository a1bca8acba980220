/*
 * Holds one payment order as read from JSON, with every field required and non-null; keys map to
 * properties by their Json names, so the id arrives under "_id".
 */
package com.fendavo.data.remote.response

import com.fendavo.utils.common.OrderStatusCode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOrderData(
    @Json(name = "_id") val id: String,
    @Json(name = "statusCode") val statusCode: OrderStatusCode,
    @Json(name = "user") val user: UserInfo,
    @Json(name = "product") val product: ProductInfo,
    @Json(name = "buyer") val buyer: BuyerInfo,
    @Json(name = "subscription") val subscription: Subscription,
    @Json(name = "price") val price: PriceInfo
)
