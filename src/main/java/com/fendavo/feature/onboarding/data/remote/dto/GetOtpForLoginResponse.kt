/*
 * Serializable login OTP reply whose only field is a success flag.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetOtpForLoginResponse(
    val success: Boolean,
)
