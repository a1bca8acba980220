/*
 * Models an activity record: its _id, completion flag, score and point totals, a time limit in
 * milliseconds, the quiz list under the lowercase key quizchallenges, and startedAt kept as a raw
 * string. No property has a default.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TelreniaActivityData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "totalScore")
    val totalScore: Long,
    @Json(name = "totalPoints")
    val totalPoints: Long,
    @Json(name = "maxTimeMillis")
    val maxTimeMillis: Long,
    @Json(name = "quizchallenges")
    val quizChallenges: List<Quiz>,
    @Json(name = "startedAt")
    val startedAt: String,
)
