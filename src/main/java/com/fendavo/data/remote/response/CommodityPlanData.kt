/*
 * Holds a banner, title, subtitle and list of plans, all required and non-null, for Moshi to read
 * from JSON.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommodityPlanData(
    @Json(name = "banner") val banner: String,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "plans") val plans: List<Plan>
)
