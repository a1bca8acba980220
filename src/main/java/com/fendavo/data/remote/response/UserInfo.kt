package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "_id" maps to id.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "_id")
    val id: String
)
