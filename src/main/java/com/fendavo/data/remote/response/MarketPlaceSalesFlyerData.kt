/*
 * Carries one marketplace sales flyer: an id read from the "_id" key, its product, a
 * call-to-action link and an optional list of strings.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class MarketPlaceSalesFlyerData(
    @Json(name = "_id") val id : String,
    @Json(name = "product") val product : SalesFlyerProduct,
    @Json(name = "ctaLink") val ctaLink : CTALink,
    @Json(name = "res") val res : List<String>?
)
