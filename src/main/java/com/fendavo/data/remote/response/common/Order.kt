/*
 * Describes one order as read from JSON: the identifier comes from the "_id" key, subscription may
 * be absent or null, and the other three fields are required.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.Subscription
import com.fendavo.utils.common.OrderStatusCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "_id")
    val id: String,
    @Json(name = "product")
    val product: Product,
    @Json(name = "statusCode")
    val statusCode: OrderStatusCode,
    @Json(name = "subscription")
    val subscription: Subscription?
)
