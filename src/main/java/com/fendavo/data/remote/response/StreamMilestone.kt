/*
 * Holds a milestone's threshold and achievement from JSON; its three transient fields are not
 * serialized and start at their defaults.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamMilestone(
    @Json(name = "threshold")
    val threshold: Long,
    @Json(name = "achievement")
    val achievement: String,
    @Transient
    var startPbPct: Long = 0L,
    @Transient
    var endPbPct: Long = 0L,
    @Transient
    var isLastItem: Boolean = false
)
