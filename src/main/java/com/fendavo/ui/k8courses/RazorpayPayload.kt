/*
 * Describes one payment order as a JSON object for Moshi: order and gateway identifiers, the key,
 * the buyer's phone with an optional name and email, the amount and currency, and the item being
 * bought, plus optional batch, coupon, pricing and user fields. Properties without a default must
 * appear in the JSON. Every defaulted property falls back to null when its key is missing. The
 * JSON keys "description" and "image" fill commodityDescription and commodityImageUrl.
 */
package com.fendavo.ui.k8courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses RazorpayPayloadJsonAdapter, and the order of constructor
 * parameters here fixes the mask bit positions that adapter relies on.
 */
@JsonClass(generateAdapter = true)
data class RazorpayPayload(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "razorpayKey") val razorpayKey: String,
    @Json(name = "razorpayOrderId") val razorpayOrderId: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "userName") val userName: String? = null,
    @Json(name = "userEmail") val userEmail: String? = null,
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "commodityName") val commodityName: String,
    @Json(name = "description") val commodityDescription: String? = null,
    @Json(name = "image") val commodityImageUrl: String? = null,
    @Json(name = "themeColor") val themeColor: String? = null,
    @Json(name = "batchType") val batchType: String? = null,
    @Json(name = "batchId") val batchId: String? = null,
    @Json(name = "subTotal") val subTotal: Double? = null,
    @Json(name = "couponCode") val couponCode: String? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "totalAmount") val totalAmount: Double? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "userStatus") val userStatus: String? = null,
    @Json(name = "paidBatchType") val paidBatchType: String? = null,
    @Json(name = "userClass") val userClass: String? = null,
    @Json(name = "batchClass") val batchClass: String? = null
)
