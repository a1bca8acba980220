/*
 * Holds the phone, country code, numeric OTP and organization id used to confirm account deletion,
 * and all four are required and non-null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpForAccountDeletionRequest(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "otp")
    val otp: Int,
    @Json(name = "organizationId")
    val organizationId: String
)
