/*
 * Serializable payment result in which a missing status decodes as PaymentStatus.PENDING and
 * missing text fields as null.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.feature.payment.PaymentStatus
import kotlinx.serialization.Serializable

@Serializable
data class PaymentJsPayload(
    val status: PaymentStatus = PaymentStatus.PENDING,
    val orderId: String? = null,
    val errorMessage: String? = null,
)
