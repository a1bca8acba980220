/*
 * Models an order as JSON-mapped, parcelable data: _id becomes id; price, subscription and
 * statusCode are required, while product and logistics are nullable and may be left out of the
 * JSON.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.fendavo.data.remote.response.Logistics
import com.fendavo.data.remote.response.Subscription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommodityOrder(
    @Json(name = "_id") val id: String,
    @Json(name = "product") val product: CommodityProduct?,
    @Json(name = "price") val price: CommodityOrderPrice,
    @Json(name = "subscription") val subscription: Subscription,
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "logistics") val logistics: Logistics?
) : Parcelable
