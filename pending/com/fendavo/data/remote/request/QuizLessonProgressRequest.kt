package com.fendavo.data.remote.request

import qu.e_2
import qu.g_2

/**
 * lessonId goes over the wire under the key _id, not lessonId.
 */
@g_2(generateAdapter = true)
data class QuizLessonProgressRequest(
    @e_2(name = "_id") val lessonId: String,
    @e_2(name = "quiz") val quiz: QuizRequest
)
