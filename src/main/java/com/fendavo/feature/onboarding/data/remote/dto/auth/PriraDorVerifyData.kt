/*
 * Serializable payload of token, organization id and first name; decoding needs all three keys.
 */
package com.fendavo.feature.onboarding.data.remote.dto.auth

import kotlinx.serialization.Serializable

@Serializable
data class PriraDorVerifyData(
    val token: String,
    val organizationId: String,
    val firstName: String
)
