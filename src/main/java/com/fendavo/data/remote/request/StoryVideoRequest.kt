/*
 * Wraps a single story identifier; Moshi maps it to a JSON object whose only key, "storyId", is a
 * required string.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class StoryVideoRequest(
    @Json(name = "storyId")
    val storyId: String
)
