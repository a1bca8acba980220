package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.Serializable

/**
 * Config for a power batch.
 * Only [demoBookingHeroSection] is parsed as a typed field.
 */
@Serializable
data class PowerBatchConfigDto(
    val demoBookingHeroSection: DemoBookingHeroSectionDto?
)
