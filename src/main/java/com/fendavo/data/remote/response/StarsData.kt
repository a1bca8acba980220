/*
 * Holds a star score breakdown read from JSON: six Long scores, a list of rules, earned and next
 * tick lists, and an optional newly earned tick.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarsData(
    @Json(name = "totalScore")
    val totalStars: Long,
    @Json(name = "courseScore")
    val courseScore: Long,
    @Json(name = "byteScore")
    val byteScore: Long,
    @Json(name = "competitionScore")
    val competitionScore: Long,
    @Json(name = "telreniaScore")
    val telreniaScore: Long,
    @Json(name = "subjectScore")
    val subjectScore: Long,
    @Json(name = "rules")
    val rules: List<String>,
    @Json(name = "earnedTicks")
    val earnedTicks: List<Tick>,
    @Json(name = "nextTicks")
    val nextTicks: List<Tick>,
    @Json(name = "newTickEarned")
    val newTickEarned: Tick?
)
