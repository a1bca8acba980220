/*
 * Holds a response envelope with a status code string, a message and a list of Course entries,
 * each bound to the JSON key named in its annotation.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProgrammingCodeCourseSectionResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: List<Course>,
)
