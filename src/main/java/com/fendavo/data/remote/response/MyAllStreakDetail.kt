/*
 * Holds the streak payload: info, benchmark and streak lists, and a category string, all non-null
 * with no defaults.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAllStreakDetail (
    @Json(name = "info") val info: StreakInfo,
    @Json(name = "benchmarks") val benchmarks: List<Benchmark>,
    @Json(name = "myStreaks") val myStreaks: List<MyStreak>,
    @Json(name = "metaCategory") val metaCategory: String
)
