/*
 * Carries a suggested product together with its title, its thumbnail and a validity string. Its
 * order and prompt may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id comes from the JSON key _id, and validTill is kept as an unparsed string.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SuggestedProductOrderStatus(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "validTill")
    val validTill: String,
    @Json(name = "product")
    val product: CommodityProduct,
    @Json(name = "order")
    val order: CommodityOrder?,
    @Json(name = "prompt")
    val prompt: ProductPrompt?,
) : Parcelable
