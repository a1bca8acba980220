/*
 * JSON login body with required firebaseUid and firebaseToken strings plus nullable referralData
 * and branchData, marked for Moshi adapter generation.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebasePhoneLoginRequest(
    @Json(name = "firebaseUid") val firebaseUid: String,
    @Json(name = "firebaseToken") val firebaseToken: String,
    @Json(name = "referralData") val referralData: String?,
    @Json(name = "branchData") val branchData: String?
)
