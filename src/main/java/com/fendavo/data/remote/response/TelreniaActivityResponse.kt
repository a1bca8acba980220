package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope around TelreniaActivityData; all three keys are required and non-null when parsed.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TelreniaActivityResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: TelreniaActivityData,
)
