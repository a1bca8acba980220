/*
 * Request body with four required strings: a record id sent as "_id", plus the payment's order id,
 * payment id and signature, each sent under its own Kotlin name.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOrderRequest(
    @Json(name = "_id")
    val id: String,
    @Json(name = "razorpayOrderId")
    val razorpayOrderId: String,
    @Json(name = "razorpayPaymentId")
    val razorpayPaymentId: String,
    @Json(name = "razorpaySignature")
    val razorpaySignature: String
)
