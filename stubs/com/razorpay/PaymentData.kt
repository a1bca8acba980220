// A stand-in for Razorpay checkout's PaymentData (its classes are not served here); not the vendor's code.
package com.razorpay

import org.json.JSONObject

class PaymentData internal constructor(
    val orderId: String?,
    val paymentId: String?,
    val signature: String?
) {
    val data: JSONObject
        get() = JSONObject().apply {
            put("order_id", orderId)
            put("payment_id", paymentId)
            put("signature", signature)
        }
}
