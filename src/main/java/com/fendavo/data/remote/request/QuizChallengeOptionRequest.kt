/*
 * Pairs a numeric position with a boolean choice under JSON keys position and choice.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizChallengeOptionRequest(
    @Json(name = "position") val position: Long,
    @Json(name = "choice") val choice: Boolean
)
