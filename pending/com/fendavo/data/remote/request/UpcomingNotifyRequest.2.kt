package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire key stays "courseId" even if the property is renamed.
 */
@JsonClass(generateAdapter = true)
data class UpcomingNotifyRequest(
    @Json(name = "courseId") val courseId: String
)
