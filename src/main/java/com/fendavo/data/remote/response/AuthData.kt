package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Auth response data object model.
 */
@JsonClass(generateAdapter = true)
data class AuthData(
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "refresh_token")
        val refreshToken: String,
        @Json(name = "user")
        val user: AuthUser
)
