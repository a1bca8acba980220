/*
 * Carries the username, OTP, client id and organization id for OTP verification; otp is a String
 * here, and clientId maps to the key client_id.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpRequest(
    @Json(name = "username")
    val username: String,
    @Json(name = "otp")
    val otp: String,
    @Json(name = "client_id")
    val clientId: String,
    @Json(name = "organizationId")
    val organizationId: String
)
