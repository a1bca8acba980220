/*
 * Holds one subscription option parsed from JSON: its price, its length in days and its best-value
 * flag.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * isSelected is mutable and left out of JSON, so each parsed instance starts unselected until code
 * sets it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionInfo(
    @Json(name = "price")
    val price: CommodityProductPrice,
    @Json(name = "subscriptionDays")
    val subscriptionDays: Long,
    @Json(name = "bestValue")
    val bestValue: Boolean,
    @Transient
    var isSelected: Boolean = false
) : Parcelable
