/*
 * Envelope holding a status code, a message and a single Certificate under "data"; every field is
 * required.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CertificateResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: Certificate
)
