/*
 * Holds the course progress update reply: a status code, a message and a data payload, all
 * non-null, with each JSON key mapped by Moshi to its property.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
@StabilityInferred(parameters = 0)
data class UpdateCourseProgressResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: UpdateCourseProgressData,
)
