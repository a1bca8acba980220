/*
 * Carries two price values decoded by kotlinx.serialization, kept as strings.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless both keys are present, since neither field has a default.
 */
@Serializable
data class Attributes(
    val customerPrice: String,
    val proceeds: String
)
