/*
 * Bundles the referral, a coin count, rule strings, a reward list and exchange details. Reading
 * fails unless every key is present and non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralDetailData (
    @Json(name = "referral")
    val referral: Referral,
    @Json(name = "coins")
    val coins: Long,
    @Json(name = "rules")
    val rules: List<String>,
    @Json(name = "rewards")
    val rewards: List<Reward>,
    @Json(name = "exchange")
    val exchange: Exchange,
)
