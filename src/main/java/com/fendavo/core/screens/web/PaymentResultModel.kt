/*
 * Outcome flags for a payment, with batchUpdated false unless set.
 */
package com.fendavo.core.screens.web

data class PaymentResultModel(
    val isSuccess: Boolean,
    val requiresRefresh: Boolean,
    val batchUpdated: Boolean = false,
)
