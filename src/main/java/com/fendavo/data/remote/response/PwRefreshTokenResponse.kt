/*
 * Wraps a refresh result: a success flag plus the nested PwRefreshToken pair under the JSON key
 * data, both required.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class PwRefreshTokenResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: PwRefreshToken
)
