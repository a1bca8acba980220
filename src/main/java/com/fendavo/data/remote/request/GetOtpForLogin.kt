/*
 * Request body carrying a username, a country code and an organization id, each a required string
 * sent under the JSON key of the same name.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class GetOtpForLogin(
    @Json(name = "username")
    val username: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "organizationId")
    val organizationId: String
)
