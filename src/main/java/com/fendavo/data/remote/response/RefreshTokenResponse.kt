/*
 * Carries a token refresh reply: a status code, a message, and new access and refresh tokens, all
 * required strings mapped from same-named keys.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class RefreshTokenResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String
)
