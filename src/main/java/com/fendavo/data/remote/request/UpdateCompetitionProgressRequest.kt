/*
 * Request body with a required competition id and optional data, code and score fields, each of
 * which may be null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCompetitionProgressRequest(
    @Json(name = "competitionId") val competitionId: String,
    @Json(name = "data") val data: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "score") val score: Int?
)
