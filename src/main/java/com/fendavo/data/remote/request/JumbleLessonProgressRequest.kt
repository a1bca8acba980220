/*
 * Request body sending a lesson id under the JSON key _id, together with a nested JumbleRequest.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumbleLessonProgressRequest(
    @Json(name = "_id")
    val lessonId: String,
    @Json(name = "jumble")
    val jumble: JumbleRequest
)
