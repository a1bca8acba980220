/*
 * Models order data decoded from JSON. The id comes from the _id key, the three amounts are
 * doubles, and only the second field, an order id string, may be null or missing.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateOrderData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "razorpayOrderId")
    val razorpayOrderId: String?,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "amountPaid")
    val amountPaid: Double,
    @Json(name = "amountDue")
    val amountDue: Double,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "userPhn")
    val userPhn: String,
    @Json(name = "product")
    val product: InitiateOrderProduct
)
