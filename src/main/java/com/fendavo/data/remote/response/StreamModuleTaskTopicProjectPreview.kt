package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * darkColor and lightColor never come from JSON. The adapter neither reads nor writes them, so
 * they are null after parsing.
 */
@JsonClass(generateAdapter = true)
data class StreamModuleTaskTopicProjectPreview(
    @Json(name = "_id") val id: String,
    @Json(name = "course") val course: ProjectCoursePreview,
    // Not part of the JSON payload; set locally.
    @Transient var darkColor: String? = null,
    @Transient var lightColor: String? = null,
)
