/*
 * Holds a leaderboard response: a required list of LeaderboardUser entries and a standing entry
 * that may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizpacksLeaderboard(
    @Json(name = "leaderboard")
    val leaderboard: List<LeaderboardUser>,
    @Json(name = "standing")
    val standing: LeaderboardUser?
)
