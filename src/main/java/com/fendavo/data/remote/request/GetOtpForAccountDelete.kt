/*
 * Holds three required strings. Moshi serializes each one under the JSON key named in its @Json
 * annotation.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOtpForAccountDelete(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "organizationId")
    val organizationId: String
)
