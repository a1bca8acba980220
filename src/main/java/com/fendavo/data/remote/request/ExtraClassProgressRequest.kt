package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to update extra class progress
 */
@JsonClass(generateAdapter = true)
data class ExtraClassProgressRequest(
    @Json(name = "completed") val completed: Boolean
)
