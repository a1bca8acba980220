/*
 * Carries the body of an account-deletion OTP check, and kotlinx serialization writes each
 * property under the key in its SerialName, with the OTP as a JSON number.
 */
package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpForAccountDeletionRequest(
    @SerialName("phone")
    val phone: String,
    @SerialName("countryCode")
    val countryCode: String,
    @SerialName("otp")
    val otp: Int,
    @SerialName("organizationId")
    val organizationId: String,
    @SerialName("device")
    val device: String
)
