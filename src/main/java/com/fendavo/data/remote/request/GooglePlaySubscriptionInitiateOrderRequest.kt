/*
 * Holds the three JSON fields productId, subscriptionId and amount, all required, for its Moshi
 * adapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlaySubscriptionInitiateOrderRequest(
    @Json(name = "productId") val productId: String,
    @Json(name = "subscriptionId") val subscriptionId: String,
    @Json(name = "amount") val amount: Double
)
