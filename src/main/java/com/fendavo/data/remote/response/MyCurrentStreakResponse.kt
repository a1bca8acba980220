/*
 * Wraps the streak payload with a status code and a message; Moshi requires all three keys when
 * parsing.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCurrentStreakResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: MyCurrentStreak
)
