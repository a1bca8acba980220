/*
 * Serializable request body carrying an Int rating and feedback text, plus type and typeId
 * strings.
 */
package com.fendavo.feature.home.ui.data.remote.dto.ratings.request

import kotlinx.serialization.Serializable

@Serializable
data class SubmitRatingRequestDto(
    val feedback: String,
    val rating: Int,
    val type: String,
    val typeId: String,
)
