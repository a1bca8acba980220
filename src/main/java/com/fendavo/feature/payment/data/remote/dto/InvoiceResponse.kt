/*
 * Serializable response envelope holding a success flag, a status code and a required DataClass
 * payload.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceResponse(
    val success: Boolean,
    val data: DataClass,
    val statusCode: Int
)
