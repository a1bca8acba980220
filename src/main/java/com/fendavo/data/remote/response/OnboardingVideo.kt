/*
 * Payload of onboarding videos: one videos URL and a list of Sequence entries.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingVideo(
    @Json(name = "videosUrl")
    val videosUrl: String,
    @Json(name = "sequence")
    val sequence: List<Sequence>
)
