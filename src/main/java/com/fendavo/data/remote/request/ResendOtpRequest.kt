/*
 * Holds the mobile and organizationId strings, both required, sent as a two-field JSON object.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendOtpRequest(
    @Json(name = "mobile") val mobile: String,
    @Json(name = "organizationId") val organizationId: String
)
