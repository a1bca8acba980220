/*
 * Serializable login OTP request carrying username, country code and organization id.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetOtpForLoginRequest(
    val username: String,
    val countryCode: String,
    val organizationId: String,
)
