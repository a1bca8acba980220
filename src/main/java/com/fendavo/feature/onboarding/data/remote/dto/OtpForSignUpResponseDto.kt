/*
 * Decodes a JSON response whose data object holds one user's profile.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpForSignUpResponseDto(
    val data: UserData
)
