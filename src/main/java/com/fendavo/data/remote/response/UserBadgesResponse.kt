/*
 * Badge list response body: statusCode and message are required strings, while data may be null or
 * absent.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadgesResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: List<Badge>?
)
