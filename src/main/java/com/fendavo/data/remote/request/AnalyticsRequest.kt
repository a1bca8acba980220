package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an analytics event sent to the backend.
 *
 * Both [event] and [payload] are required fields.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class AnalyticsRequest(
    @Json(name = "event") val event: String,
    @Json(name = "payload") val payload: String,
)
