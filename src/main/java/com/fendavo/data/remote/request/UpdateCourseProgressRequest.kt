/*
 * Request body reporting progress on one material within a course module: the three ids are
 * required, while completed, data, code and score may be null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCourseProgressRequest(
    @Json(name = "courseId") val courseId: String,
    @Json(name = "moduleId") val moduleId: String,
    @Json(name = "materialId") val materialId: String,
    @Json(name = "completed") val completed: Boolean?,
    @Json(name = "data") val data: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "score") val score: Int?
)
