/*
 * Moshi JSON model of a response carrying string statusCode and message plus a required list of
 * ProfileFrame entries under the data key.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NewFrameResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val `data`: List<ProfileFrame>
)
