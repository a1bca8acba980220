/*
 * Describes one purchasable plan decoded from JSON, with its product and its list of benefits.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CommodityProduct
import com.fendavo.data.remote.response.common.Information
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSelected is kept out of JSON and is mutable, so decoded plans start unselected and can be
 * toggled in place.
 */
@JsonClass(generateAdapter = true)
data class Plan(
    @Json(name = "commodityId")
    val commodityId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "product")
    val product: CommodityProduct,
    @Json(name = "benefits")
    val benefits: List<Information>,
    @Transient
    var isSelected: Boolean = false
)
