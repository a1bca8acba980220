/*
 * Holds the payment checkout parameters as a serializable data class, plus one integer constant.
 */
package com.fendavo.feature.payment.native_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

const val INTERMITTENT_ERROR = 8900

/**
 * For kotlinx.serialization, orderId uses the key order_id, and properties defaulting to null may
 * be omitted when decoding.
 */
@Serializable
data class PaymentOptions(
    val key: String,
    @SerialName("order_id")
    val orderId: String,
    val amount: Long,
    val currency: String,
    val name: String,
    val description: String? = null,
    val image: String? = null,
    val prefillName: String? = null,
    val prefillEmail: String? = null,
    val prefillContact: String? = null,
    val themeColor: String? = null,
    val pwOrderId: String,
)
