/*
 * Serializable hero section for demo booking, carrying offerings with a title and description.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "offerings" maps to the singular property offering; a missing title or description
 * decodes to its default.
 */
@Serializable
data class DemoBookingHeroSectionDto(
    @SerialName("offerings")
    val offering: List<IndividualOffering>?,
    val title: String = "",
    val description: String = ""
)
