/*
 * Describes one banner entry mapped from JSON keys by the Json annotations. "_id", "action" and
 * "category" must be present and non-null, while the other seven fields may be absent or null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "_id")
    val id: String,

    @Json(name = "action")
    val action: String,

    @Json(name = "category")
    val category: String,

    @Json(name = "background")
    val background: List<String>?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "subTitle")
    val subTitle: String?,

    @Json(name = "icon")
    val icon: String?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "deeplink")
    val deeplink: CTALink?,

    @Json(name = "bannerRes")
    val bannerRes: String?,


)
