/*
 * Holds a total star count, read from JSON key totalScore, and a highest level.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarsSummary(
    @Json(name = "totalScore")
    val totalStars: Long,
    @Json(name = "highestLevel")
    val highestLevel: Long
)
