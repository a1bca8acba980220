/*
 * Wraps a single Course in the status code and message that the API sends with it.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseInfoResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Course
)
