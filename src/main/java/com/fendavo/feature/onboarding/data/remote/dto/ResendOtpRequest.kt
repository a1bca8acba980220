/*
 * Serializable request body carrying the mobile number, organization id and country code.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResendOtpRequest(
    val mobile: String,
    val organizationId: String,
    val countryCode: String
)
