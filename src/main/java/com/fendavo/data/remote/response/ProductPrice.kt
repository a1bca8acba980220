/*
 * Holds a product's original, discounted and redeem amounts with a currency string. Moshi parses
 * it from JSON, and as a Parcelable it can be passed between Android components.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductPrice(
    @Json(name = "original") val original: Double,
    @Json(name = "discounted") val discounted: Double,
    @Json(name = "redeem") val redeem: Double,
    @Json(name = "currency") val currency: String
) : Parcelable
