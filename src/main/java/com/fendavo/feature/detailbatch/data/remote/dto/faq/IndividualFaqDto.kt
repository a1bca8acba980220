/*
 * Serializable FAQ entry whose id is read from the JSON key _id. Every field is nullable.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndividualFaqDto(
    @SerialName("_id")
    val id: String?,
    val title: String?,
    val description: String?
)
