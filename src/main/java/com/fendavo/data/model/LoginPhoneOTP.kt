/*
 * Carries a phone string and an OTP string, both required when read from JSON, and can be passed
 * in a Parcel.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LoginPhoneOTP(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "otp")
    val otp: String
) : Parcelable
