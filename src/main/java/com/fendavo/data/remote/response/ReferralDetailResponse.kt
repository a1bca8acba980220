/*
 * Wraps the referral detail payload under "data", next to a status code and a message that are
 * both typed as strings.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralDetailResponse (
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ReferralDetailData,
)
