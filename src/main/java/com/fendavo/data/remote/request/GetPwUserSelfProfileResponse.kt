/*
 * Response body holding a required success flag and a required data object, both read under JSON
 * keys that match their names.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class GetPwUserSelfProfileResponse(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "data")
    val data: GetPwUserSelfProfile
)
