/*
 * Holds two required strings serialized under the JSON keys "commodityId" and "id", handled by the
 * generated CommodityVideoRequestJsonAdapter.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CommodityVideoRequest(
    @Json(name = "commodityId") val commodityId: String,

    @Json(name = "id") val id: String
)
