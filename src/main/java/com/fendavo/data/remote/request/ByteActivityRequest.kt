package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.Byte
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an activity submission for a specific byte.
 *
 * @property activities List of activities.
 * @property byte The byte the activities belong to.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ByteActivityRequest(
    @Json(name = "activities") val activities: List<String>,
    @Json(name = "byte") val byte: Byte,
)
