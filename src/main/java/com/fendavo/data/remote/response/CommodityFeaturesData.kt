/*
 * Feature list for one commodity, parsed from JSON and Parcelable; commodityId and features are
 * required, while the page theme may be null or absent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Information
import com.fendavo.data.remote.response.common.PageTheme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommodityFeaturesData(
    @Json(name = "commodityId") val commodityId: String,
    @Json(name = "features") val features: List<Information>,
    @Json(name = "theme") val theme: PageTheme?
) : Parcelable
