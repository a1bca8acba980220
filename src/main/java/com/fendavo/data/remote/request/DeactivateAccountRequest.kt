package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for deactivating an account.
 *
 * @property reason Reason for deactivation.
 * @property otp One-time password confirming the request.
 * @property phone Phone number the OTP belongs to.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class DeactivateAccountRequest(
    @param:Json(name = "reason")
    val reason: String,
    @param:Json(name = "otp")
    val otp: Int,
    @param:Json(name = "phone")
    val phone: String,
)
