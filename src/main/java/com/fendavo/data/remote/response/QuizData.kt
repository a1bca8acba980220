/*
 * Carries a quiz definition from JSON: its "_id" identifier, the pass marks, the retake days and
 * the list of questions, all required by its adapter.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class QuizData(
    @Json(name = "_id") val id: String,
    @Json(name = "passMarks") val passMarks: Int,
    @Json(name = "retakeDays") val retakeDays: Int,
    @Json(name = "questions") val questions: List<Question>
)
