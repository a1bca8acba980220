/*
 * Holds a rating score, message, device and user identifiers for Moshi serialization; platform
 * defaults to "Android" when not given.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingRequest(
    @Json(name = "rating") val rating: Int,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "message") val message: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "platform") val platform: String = "Android"
)
