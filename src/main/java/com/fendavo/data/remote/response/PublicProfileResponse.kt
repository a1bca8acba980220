/*
 * Wraps a public-profile API reply: a status code, a message and the required profile payload
 * under the key data.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicProfileResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: PublicProfileData
)
