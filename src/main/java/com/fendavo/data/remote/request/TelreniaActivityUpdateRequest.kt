/*
 * Holds an ID sent as "_id", the time taken in milliseconds and a list of quiz challenge requests.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelreniaActivityUpdateRequest(
    @Json(name = "_id") val id: String,
    @Json(name = "timeTakenMillis") val timeTakenMillis: Long,
    @Json(name = "quizchallenges") val quizchallenges: List<QuizChallengeRequest>
)
