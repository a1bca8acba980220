/*
 * Wraps a quiz reply from JSON: a status code kept as a string, a message, and the QuizData
 * payload under "data".
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class QuizResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: QuizData
)
