package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The maker of an app: the JSON key "_id" maps to id; userName may be absent.
 */
@JsonClass(generateAdapter = true)
data class Developer(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "userName")
    val userName: String? = null
)
