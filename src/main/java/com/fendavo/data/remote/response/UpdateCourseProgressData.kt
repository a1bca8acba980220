/*
 * Models a JSON object whose "badge" and "tick" keys may each be null. @JsonClass marks the class
 * for a Moshi adapter.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateCourseProgressData(
    @Json(name = "badge")
    val badge: Badge?,
    @Json(name = "tick")
    val tick: Tick?
)
