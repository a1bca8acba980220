/*
 * Serializable auth reply: a success flag plus an AuthData payload, both required with no
 * defaults.
 */
package com.fendavo.feature.onboarding.data.remote.dto.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseDto(
    val success: Boolean,
    val data: AuthData
)
