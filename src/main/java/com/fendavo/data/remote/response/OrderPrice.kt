/*
 * Holds an order's price as strings: original, paid and currency are required, while redeem, coins
 * and coupon may be null or absent; Parcelable for Android components.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderPrice(
    @Json(name = "original")
    val original: String,
    @Json(name = "paid")
    val paid: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "redeem")
    val redeem: String?,
    @Json(name = "coins")
    val coins: String?,
    @Json(name = "coupon")
    val coupon: String?
) : Parcelable
