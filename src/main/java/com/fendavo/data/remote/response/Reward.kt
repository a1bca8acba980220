/*
 * Describes a referral reward: the referrer and referee profiles and the integer coin amounts for
 * each, all required and mapped from same-named JSON fields.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reward(
    @Json(name = "referrer") val referrer: Profile,
    @Json(name = "referee") val referee: Profile,
    @Json(name = "referrerCoins") val referrerCoins: Int,
    @Json(name = "refereeCoins") val refereeCoins: Int,
)
