/*
 * Serializable sign-up OTP request holding only mobile and countryCode strings.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetOtpForSignUpRequest(
    val mobile:String,
    val countryCode:String
)
