package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope around TelreniaActivityUpdateData; all three keys are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class TelreniaActivityUpdateResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: TelreniaActivityUpdateData
)
