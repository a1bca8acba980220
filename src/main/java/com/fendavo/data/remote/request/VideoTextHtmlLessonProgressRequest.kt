/*
 * Records whether one lesson is completed. lessonId is sent and read under the JSON name "_id"
 * rather than its property name.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VideoTextHtmlLessonProgressRequest(
  @Json(name = "_id")
  val lessonId: String,
  @Json(name = "completed")
  val completed: Boolean
)
