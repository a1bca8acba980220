/*
 * Holds a decoded payment reply: a Data payload, status code, and success flag.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing.
 */
@Serializable
data class PaymentResponse(
    val data: Data,
    val statusCode: Int,
    val success: Boolean
)
