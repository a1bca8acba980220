package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Auth response user object model.
 */
@JsonClass(generateAdapter = true)
data class AuthUser(
        @Json(name = "id")
        val id: String,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "username")
        val username: String
)
