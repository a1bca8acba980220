/*
 * Holds one commodity record for Moshi. The id property reads the "_id" key. The four string
 * fields must be present and non-null, while product and order accept null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProCommodity(
    @Json(name = "_id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "validTill") val validTill: String,
    @Json(name = "product") val product: CommodityProduct?,
    @Json(name = "order") val order: CommodityOrder?,
)
