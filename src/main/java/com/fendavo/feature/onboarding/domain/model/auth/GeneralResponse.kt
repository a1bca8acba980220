/*
 * Serializable response with one flag, which defaults to false when the field is absent.
 */
package com.fendavo.feature.onboarding.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class GeneralResponse(
    val accountAlreadyExists: Boolean = false
)
