/*
 * Price record with required original and paid amounts and a currency string, none nullable.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfo(
    @Json(name = "original")
    val original: Double,
    @Json(name = "paid")
    val paid: Double,
    @Json(name = "currency")
    val currency: String
)
