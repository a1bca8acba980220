/*
 * Order request with four required fields, three nullable strings, and redeemCoins, whose false
 * default applies when the JSON omits it.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This one default is why the adapter tracks a presence bit for redeemCoins.
 */
@JsonClass(generateAdapter = true)
data class InitiateOrderRequest(
    @Json(name = "productId") val productId: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "discountedAmount") val discountedAmount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "address") val address: String?,
    @Json(name = "couponCode") val couponCode: String?,
    @Json(name = "redeemCoins") val redeemCoins: Boolean = false,
    @Json(name = "subscriptionId") val subscriptionId: String?,

    )
