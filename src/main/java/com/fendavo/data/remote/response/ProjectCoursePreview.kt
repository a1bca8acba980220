/*
 * Holds the three required strings of a course preview, read from and written to JSON with "_id"
 * mapped to id.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ProjectCoursePreview(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
)
