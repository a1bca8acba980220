/*
 * Holds the top-level referral reply: a string status code and message plus a nested ReferralData,
 * all required and mapped from same-named keys.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ReferralResponse(
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ReferralData,
)
