/*
 * Minimal reply with only a statusCode string and a message string, both required non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String
)
