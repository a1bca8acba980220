package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Auth response object model.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
        @Json(name = "success")
        val success: Boolean,
        @Json(name = "data")
        val data: AuthData
)
