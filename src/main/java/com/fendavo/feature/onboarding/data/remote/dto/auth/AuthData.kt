package com.fendavo.feature.onboarding.data.remote.dto.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tokens of an OTP sign-in; the JSON keys are snake case. No field has a default.
 */
@Serializable
data class AuthData(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    val user: User
)
