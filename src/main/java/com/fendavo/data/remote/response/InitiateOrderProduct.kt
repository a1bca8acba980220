/*
 * Holds the product of an order. id, read from the _id key, and resId are required, while ctaLink
 * and subscriptionId may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateOrderProduct(
    @Json(name = "_id")
    val id: String,
    @Json(name = "resId")
    val resId: String,
    @Json(name = "ctaLink")
    val ctaLink: CTALink?,
    @Json(name = "subscriptionId")
    val subscriptionId: String?
)
