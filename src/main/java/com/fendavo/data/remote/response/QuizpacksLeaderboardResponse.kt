/*
 * Response envelope for the leaderboard call, with a status code, a message and a required
 * QuizpacksLeaderboard payload.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizpacksLeaderboardResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: QuizpacksLeaderboard
)
