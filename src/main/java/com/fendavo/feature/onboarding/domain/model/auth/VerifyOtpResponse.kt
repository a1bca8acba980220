/*
 * Holds the token pair and new-user flag returned by both verification use cases.
 */
package com.fendavo.feature.onboarding.domain.model.auth

data class VerifyOtpResponse(
    val accessToken: String,
    val refreshToken: String,
    val isUserNew: Boolean
)
