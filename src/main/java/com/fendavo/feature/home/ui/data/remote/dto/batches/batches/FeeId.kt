/*
 * Holds one fee record decoded by kotlinx.serialization; every field is nullable, and the JSON key
 * _id fills id.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeeId(
    val amount: Int?,
    val currency: String?,
    val discount: Double?,
    @SerialName("_id")
    val id: String?,
    val tax: Int?,
    val total: Double?
)
