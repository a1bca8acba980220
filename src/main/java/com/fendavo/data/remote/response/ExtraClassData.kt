/*
 * Holds one extra class entry read from JSON: category, points and completed are required, while
 * the video list and live link may be absent or null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ExtraClassData(
    @Json(name = "category")
    val category: String,
    @Json(name = "points")
    val points: Long,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "video")
    val video: List<Video>?,
    @Json(name = "liveLink")
    val liveLink: String?
)
