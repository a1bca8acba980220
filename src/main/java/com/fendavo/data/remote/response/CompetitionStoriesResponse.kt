/*
 * Holds the response envelope whose statusCode and message are strings and whose data is a list of
 * CompetitionDetail entries, mapped from JSON keys of the same names.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CompetitionStoriesResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: List<CompetitionDetail>
)
