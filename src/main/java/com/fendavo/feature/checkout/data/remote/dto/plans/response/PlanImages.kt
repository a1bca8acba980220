/*
 * Pairs a plan's dark-mode and light-mode image sets; decoding needs both fields.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.Serializable

@Serializable
data class PlanImages(
    val darkMode: DarkMode,
    val lightMode: LightMode
)
