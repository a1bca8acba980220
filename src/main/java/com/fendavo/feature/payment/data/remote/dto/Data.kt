/*
 * Serializable payload pairing batch details with a status and type kept as plain strings.
 */
package com.fendavo.feature.payment.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val batchOrderDetails: BatchOrderDetails,
    val status: String,
    val type: String,
)
