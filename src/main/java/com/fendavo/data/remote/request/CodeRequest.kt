/*
 * Holds one required string serialized under the JSON key "data", handled by the generated
 * CodeRequestJsonAdapter.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CodeRequest(
    @Json(name = "data") val data: String
)
