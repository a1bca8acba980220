/*
 * Holds one serializable offering entry with class, text and icon. Only class has a default, so
 * the text and icon keys must be present.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndividualOffering(
    @SerialName("class")
    val `class`: String? = null,
    val text: String?,
    val icon: IconDto?
)
