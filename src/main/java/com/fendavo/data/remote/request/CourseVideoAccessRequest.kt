package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for accessing a course video.
 *
 * @property courseId ID of the course.
 * @property materialId ID of the material.
 * @property id ID of the video.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class CourseVideoAccessRequest(
    @param:Json(name = "courseId")
    val courseId: String,
    @param:Json(name = "materialId")
    val materialId: String,
    @param:Json(name = "id")
    val id: String,
)
