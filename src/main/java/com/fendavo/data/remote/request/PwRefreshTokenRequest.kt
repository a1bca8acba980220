/*
 * Pairs a client id and refresh token under JSON keys client_id and refresh_token.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PwRefreshTokenRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "refresh_token") val refreshToken: String
)
