/*
 * Holds a required list of strings serialized under the JSON key "commodityIds", handled by the
 * generated CommodityPlansRequestJsonAdapter.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CommodityPlansRequest(
    @Json(name = "commodityIds") val commodityIds: List<String>
)
