/*
 * Grade curriculum mapped from JSON, with _id renamed to id, a currentSubjectId string and a list
 * of Subject entries.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GradeCurriculum(
    @Json(name = "_id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "currentSubjectId") val currentSubjectId: String,
    @Json(name = "subjects") val subjects: List<Subject>
)
