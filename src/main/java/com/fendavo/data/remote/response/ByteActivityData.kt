/*
 * Moshi-parsed pairing of a Byte with its integer totalScore and an optional badge and tick,
 * either of which may be null.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ByteActivityData(
    @Json(name = "byte") val byte: Byte,
    @Json(name = "totalScore") val totalScore: Int,
    @Json(name = "badge") val badge: Badge?,
    @Json(name = "tick") val tick: Tick?,
)
