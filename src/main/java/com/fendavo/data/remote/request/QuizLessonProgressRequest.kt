/*
 * Pairs a lesson id, sent as JSON key _id, with a nested quiz request.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizLessonProgressRequest(
    @Json(name = "_id") val lessonId: String,
    @Json(name = "quiz") val quiz: QuizRequest
)
