/*
 * Describes a reward item with an id, an optional product and order, and a validity string; read
 * from JSON and Parcelable for passing in a Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RewardCommodity(
    @Json(name = "_id") val id: String,
    @Json(name = "product") val product: CommodityProduct?,
    @Json(name = "order") val order: CommodityOrder?,
    @Json(name = "validTill") val validTill: String,
    @Transient var isEligibleToBuy: Boolean = false
) : Parcelable
