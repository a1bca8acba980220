/*
 * Describes a product with a required id, resId, category and price, and an optional subscriptions
 * list, title, thumbnail and call-to-action link; Moshi decodes it from JSON and Parcelize passes
 * it between Android components.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.fendavo.data.remote.response.CTALink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommodityProduct(
    @Json(name = "_id")
    val id: String,
    @Json(name = "resId")
    val resId: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "price")
    val price: CommodityProductPrice,
    @Json(name = "subscriptions")
    val subscriptions: List<CommodityProductSubscription>?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "thumbnail")
    val thumbnail: String?,
    @Json(name = "ctaLink")
    val ctaLink: CTALink?
) : Parcelable
