/*
 * Holds a challenge string and its option list, keyed challenge and options in JSON.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizChallengeRequest(
    @Json(name = "challenge") val challenge: String,
    @Json(name = "options") val options: List<QuizChallengeOptionRequest>
)
