/*
 * Carries one course identifier as the required "courseId" string of a JSON object.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class UpcomingNotifyRequest(
    @Json(name = "courseId")
    val courseId: String
)
