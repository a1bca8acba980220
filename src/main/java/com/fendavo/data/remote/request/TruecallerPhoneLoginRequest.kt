/*
 * Login body for phone sign-in. payload, signature and signatureAlgorithm are required strings,
 * while referralData and branchData may be null or absent in JSON.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class TruecallerPhoneLoginRequest(
    @Json(name = "payload")
    val payload: String,
    @Json(name = "signature")
    val signature: String,
    @Json(name = "signatureAlgorithm")
    val signatureAlgorithm: String,
    @Json(name = "referralData")
    val referralData: String?,
    @Json(name = "branchData")
    val branchData: String?
)
