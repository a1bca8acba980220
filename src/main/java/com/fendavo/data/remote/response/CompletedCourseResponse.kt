/*
 * Holds a reply with a status code, a message and a list of courses. None is nullable, so JSON
 * must supply all three.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CompletedCourseResponse(
    @Json(name = "statusCode") val statusCode : String,
    @Json(name = "message") val message : String,
    @Json(name = "data") val data : List<Course>
)
