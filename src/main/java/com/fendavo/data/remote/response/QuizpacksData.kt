/*
 * Holds one decoded quiz-pack summary response: three Long counters, three strings, and a list of
 * Telrenia entries, with a generated Moshi adapter requested.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizpacksData(
    @Json(name = "currentScore")
    val currentScore: Long,
    @Json(name = "rank")
    val rank: Long,
    @Json(name = "participated")
    val participated: Long,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
    @Json(name = "next")
    val next: String,
    @Json(name = "quizpacks")
    val quizpacks: List<Telrenia>
)
