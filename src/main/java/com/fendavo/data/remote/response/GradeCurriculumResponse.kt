/*
 * Response envelope holding a string status code, a message and the required GradeCurriculum under
 * "data".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GradeCurriculumResponse(
	@Json(name = "statusCode") val statusCode: String,
	@Json(name = "message") val message: String,
	@Json(name = "data") val data: GradeCurriculum
)
