/*
 * Has four required fields and a nullable subscriptionId. Moshi reads and writes each one under
 * the JSON key named in its @Json annotation.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeOrderRequest(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "discountedAmount")
    val discountedAmount: Double,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "subscriptionId")
    val subscriptionId: String?
)
