/*
 * An error body read with Moshi. Each field has a fallback, so a missing key gives status -1,
 * statusCode "-1" or the generic message.
 */
package com.fendavo.utils.network

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class NetworkError(
    val status: Int = -1,
    @Json(name = "statusCode")
    val statusCode: String = "-1",
    @Json(name = "message")
    val message: String = "Something went wrong"
)
