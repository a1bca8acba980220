/*
 * Request body holding a single required otp string.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PWS3VideoOtp(
    @Json(name = "otp")
    val otp: String
)
