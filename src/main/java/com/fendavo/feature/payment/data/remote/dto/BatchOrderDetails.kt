/*
 * Serializable holder for the batch id of an order.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BatchOrderDetails(
    val batchId: String,
)
