/*
 * Wraps an API reply: a status code kept as a string, a message, and the LessonsSubject payload
 * under "data", all non-null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ConceptLessonsResponse(
  @Json(name = "statusCode") val statusCode: String,
  @Json(name = "message") val message: String,
  @Json(name = "data") val data: LessonsSubject
)
