/*
 * Holds one required string serialized under the JSON key "competitionId", with its Moshi adapter
 * generated from the annotation.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CompetitionRegisterRequest(
    @Json(name = "competitionId") val competitionId: String
)
