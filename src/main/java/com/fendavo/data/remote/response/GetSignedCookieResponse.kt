package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Signed cookie reply: the JSON data object lands in signedCookieData, beside a required success
 * flag.
 */
@JsonClass(generateAdapter = true)
data class GetSignedCookieResponse(
    @Json(name = "data") val signedCookieData: SignedCookieData,
    @Json(name = "success") val success: Boolean
)
