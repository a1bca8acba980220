/*
 * Coin totals made of an overall count plus per-pathway entries, both required when decoded.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCoinsData(
    @Json(name = "totalCoins") val totalCoins: Long,
    @Json(name = "pathways") val pathways: List<PathwayCoins>,
)
