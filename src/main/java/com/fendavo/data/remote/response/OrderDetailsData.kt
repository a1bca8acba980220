/*
 * Holds one order read from JSON: product, price and subscription as nested objects, plus payment
 * mode, status code and creation time as strings, all required and passable between Android
 * components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderDetailsData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "product")
    val product: OrderProduct,
    @Json(name = "paymentMode")
    val paymentMode: String,
    @Json(name = "price")
    val price: OrderPrice,
    @Json(name = "subscription")
    val subscription: Subscription,
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "createdAt")
    val createdAt: String
) : Parcelable
