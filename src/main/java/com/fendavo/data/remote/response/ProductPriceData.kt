/*
 * Carries a product's full price breakdown: original and discounted amounts, available coins and
 * redemption limits, the redeemed amount, the payable total, an exchange object and a coupon list.
 * Moshi parses it from JSON, and it is parcelable across Android components. Unlike ProductPrice,
 * currency is typed as a number here.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductPriceData(
    @Json(name = "original") val original: Double,
    @Json(name = "discounted") val discounted: Double,
    @Json(name = "coinsAvailable") val coinsAvailable: Double,
    @Json(name = "redeemCoins") val redeemCoins: Double,
    @Json(name = "maxRedeemCoins") val maxRedeemCoins: Double,
    @Json(name = "redeemAmount") val redeemAmount: Double,
    @Json(name = "payable") val payable: Double,
    @Json(name = "currency") val currency: Double,
    @Json(name = "exchange") val exchange: Exchange,
    @Json(name = "coupons") val coupons: List<Coupon>
) : Parcelable
