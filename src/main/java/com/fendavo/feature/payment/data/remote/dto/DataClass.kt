/*
 * Serializable payload pairing an integer invoice number with its nested Invoice record.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DataClass(
    val invoiceNumber: Int,
    val invoice: Invoice
)
