/*
 * A JSON model holding a count and a coin total; code is Transient, skipped by JSON and defaults
 * to UNKNOWN.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Milestones(
    @Json(name = "count") val count: Long,
    @Json(name = "coins") val coins: Long,
    @Transient var code: String = "UNKNOWN",
)
