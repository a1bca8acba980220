/*
 * Serializable fee record whose fields all accept JSON null.
 */
package com.fendavo.feature.home.ui.data.remote.dto.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fee(
    val amount: Double?,
    val currency: String?,
    val discount: Double?,
    @SerialName("_id")
    val id: String?,
    val tax: Int?,
    val total: Double?
)
