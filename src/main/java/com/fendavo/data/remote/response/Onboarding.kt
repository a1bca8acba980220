/*
 * Moshi JSON model pairing a res string with an index that is also kept as a string.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class Onboarding(
    @Json(name = "res")
    val res: String,
    @Json(name = "index")
    val index: String
)
