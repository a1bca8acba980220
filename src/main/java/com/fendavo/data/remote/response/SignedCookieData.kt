/*
 * Moshi-mapped holder for three optional strings read from the CloudFront-Policy,
 * CloudFront-Key-Pair-Id and CloudFront-Signature JSON keys.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedCookieData(
    @Json(name = "CloudFront-Policy") val policy: String?,
    @Json(name = "CloudFront-Key-Pair-Id") val key: String?,
    @Json(name = "CloudFront-Signature") val signature: String?
)
