/*
 * Serializable payload that bundles a reason text, an integer OTP and a phone number.
 */
package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class DeactivateAccountRequest(
    val reason: String,
    val otp: Int,
    val phone: String
)
