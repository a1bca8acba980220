package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the OTP-for-token exchange; keys serialize as written, clientId as client_id.
 */
@Serializable
data class VerifyOtpRequest(
    val username: String,
    val otp: String,
    @SerialName("client_id")
    val clientId: String,
    val organizationId: String,
    val manufacturer: String,
)
