/*
 * Holds an order's original and paid amounts and their currency; Moshi decodes it from JSON and
 * Parcelize passes it between Android components.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommodityOrderPrice(
    @Json(name = "original")
    val original: Double,
    @Json(name = "paid")
    val paid: Double,
    @Json(name = "currency")
    val currency: String,
) : Parcelable
