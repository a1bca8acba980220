/*
 * Serializable FAQ response in which the list, its entries and success may all be null.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq

import kotlinx.serialization.Serializable

@Serializable
data class FaqDto(
    val data: List<IndividualFaqDto?>?,
    val success: Boolean?
)
