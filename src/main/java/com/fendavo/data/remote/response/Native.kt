/*
 * Moshi JSON model holding two required strings, mimeType and res, read from the same-named keys.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class Native(
    @Json(name = "mimeType")
    val mimeType: String,
    @Json(name = "res")
    val res: String
)
