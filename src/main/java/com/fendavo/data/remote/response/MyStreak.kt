/*
 * Holds two required whole-number values, streak and count, which MyStreakJsonAdapter converts to
 * and from JSON.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class MyStreak(
    @Json(name = "streak")
    val streak: Long,
    @Json(name = "count")
    val count: Long
)
