/*
 * Serializable icon holding an optional web image URL.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.Serializable

/**
 * A missing webImageUrl decodes as null instead of failing.
 */
@Serializable
data class IconDto(
    val webImageUrl: String? = null
)
