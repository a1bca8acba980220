/*
 * Holds a JSON reply with a status code string, a message string and a required
 * CompetitionFullDetail payload, each mapped by its key.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionDetailResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: CompetitionFullDetail
)
