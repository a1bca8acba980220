package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request payload for creating an app for a course. */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class CreateAppRequest(
    @param:Json(name = "courseId") val courseId: String,
)
