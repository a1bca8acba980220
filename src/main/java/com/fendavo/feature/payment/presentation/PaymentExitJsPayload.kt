/*
 * Serializable exit-message fields that all default to null, so missing keys still decode; error
 * keeps raw JSON of any shape.
 */
package com.fendavo.feature.payment.presentation

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PaymentExitJsPayload(
    val errorMessage: String? = null,
    val error: JsonElement? = null,
    val orderId: String? = null,
    val action: String? = null,
)
