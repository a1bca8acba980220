/*
 * Envelope of the onboarding-videos reply: a status code and a message as strings, plus the
 * OnboardingVideo payload under "data".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingVideosResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: OnboardingVideo
)
