/*
 * Holds one milestone preview read from JSON as two required strings, threshold and achievement.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamMilestonePreview(
    @Json(name = "threshold") val threshold: String,
    @Json(name = "achievement") val achievement: String,
)
