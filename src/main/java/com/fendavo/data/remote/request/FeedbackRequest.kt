/*
 * JSON feedback body with three required strings; platform defaults to "Android" when it is
 * omitted at construction or in parsed JSON.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "message") val message: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "platform") val platform: String = "Android"
)
