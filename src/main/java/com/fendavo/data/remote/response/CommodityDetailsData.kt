/*
 * Details of one commodity parsed from JSON: id, highlights, info and validTill must be present
 * and non-null, while product, order, procedure and terms may be null or absent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable lets a parsed instance be passed whole between Android components.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CommodityDetailsData(
    @Json(name = "_id") val id: String,
    @Json(name = "product") val product: CommodityProduct?,
    @Json(name = "order") val order: CommodityOrder?,
    @Json(name = "highlights") val highlights: List<MelviLio>,
    @Json(name = "info") val info: List<Info>,
    @Json(name = "procedure") val procedure: List<String>?,
    @Json(name = "terms") val terms: List<String>?,
    @Json(name = "validTill") val validTill: String
) : Parcelable
