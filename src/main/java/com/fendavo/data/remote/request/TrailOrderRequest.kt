/*
 * Carries one product identifier, sent as the required "productId" string of a JSON object.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class TrailOrderRequest(
    @Json(name = "productId")
    val productId: String
)
