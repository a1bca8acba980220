/*
 * Holds a decoded quiz-pack info response: title and banner strings, a list of user image URL
 * strings, and score, rank and participated counters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizpacksInfoData(
    @Json(name = "title")
    val title: String,
    @Json(name = "banner")
    val banner: String,
    @Json(name = "userImageUrls")
    val userImageUrls: List<String>,
    @Json(name = "score")
    val score: Long,
    @Json(name = "rank")
    val rank: Long,
    @Json(name = "participated")
    val participated: Long
)
