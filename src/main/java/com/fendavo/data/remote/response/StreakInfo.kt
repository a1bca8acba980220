/*
 * Carries a nullable list of videos and a nullable text, mapped from the JSON keys "videos" and
 * "text".
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StreakInfo(
    @Json(name = "videos")  val videos: List<Video>?,
    @Json(name = "text")    val text: String?
)
