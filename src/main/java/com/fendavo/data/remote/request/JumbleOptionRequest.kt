/*
 * Request item pairing a position number with a choice number, both read from JSON as Long.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumbleOptionRequest(
    @Json(name = "position")
    val position: Long,
    @Json(name = "choice")
    val choice: Long
)
