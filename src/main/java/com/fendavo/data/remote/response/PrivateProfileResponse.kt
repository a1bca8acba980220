/*
 * Holds the profile response envelope; because of @JsonClass, Moshi uses
 * PrivateProfileResponseJsonAdapter, which requires all three keys.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PrivateProfileResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: PrivateProfileData,
)
