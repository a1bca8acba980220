/*
 * Carries two required non-null strings, phone and otp, and two nullable strings, referralData and
 * branchData.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginPhoneOtpVerifyRequest(
  @Json(name = "phone")
  val phone: String,
  @Json(name = "otp")
  val otp: String,
  @Json(name = "referralData")
  val referralData: String?,
  @Json(name = "branchData")
  val branchData: String?,
)
