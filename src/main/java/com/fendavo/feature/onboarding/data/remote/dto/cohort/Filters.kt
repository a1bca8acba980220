/*
 * Serializable filter payload holding a list of class strings.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.Serializable

/**
 * With no default value, decoding fails when the classes key is absent.
 */
@Serializable
data class Filters(
    val classes: List<String>
)
