/*
 * Holds three optional fields: data, details and score. The JSON key "details" fills the property
 * detail.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class BusinessCardRequest(
    @Json(name = "data") val data: String?,
    @Json(name = "details") val detail: String?,
    @Json(name = "score") val score: Int?,
)
