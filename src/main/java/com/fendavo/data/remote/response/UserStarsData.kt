/*
 * Holds a user's score totals broken down by category, plus rule texts and earned ticks, parsed by
 * Moshi.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only totalStars is renamed from its JSON key "totalScore", and the other fields use their own
 * names as keys.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UserStarsData(
    @Json(name = "totalScore")
    val totalStars: Long,
    @Json(name = "courseScore")
    val courseScore: Long,
    @Json(name = "byteScore")
    val byteScore: Long,
    @Json(name = "competitionScore")
    val competitionScore: Long,
    @Json(name = "subjectScore")
    val subjectScore: Long,

    @Json(name = "rules")
    val rules: List<String>,
    @Json(name = "earnedTicks")
    val earnedTicks: List<Tick>,
)
