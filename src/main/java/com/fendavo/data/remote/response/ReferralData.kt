/*
 * Carries a referral message, a coin count and a URL. Reading it needs all three keys present and
 * non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralData (
    @Json(name = "message")
    val message: String,
    @Json(name = "coins")
    val coins: Long,
    @Json(name = "referralUrl")
    val referralUrl: String
)
