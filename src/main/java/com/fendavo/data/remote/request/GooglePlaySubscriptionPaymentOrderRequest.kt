/*
 * Three required strings; the id property travels under JSON key _id through its Moshi adapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlaySubscriptionPaymentOrderRequest(
    @Json(name = "_id") val id: String,
    @Json(name = "googleOrderId") val googleOrderId: String,
    @Json(name = "purchaseToken") val purchaseToken: String
)
