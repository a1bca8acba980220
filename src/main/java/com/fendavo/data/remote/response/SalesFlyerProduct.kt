/*
 * Holds three required strings, with id read from the JSON key _id; Moshi maps it through the
 * generated SalesFlyerProductJsonAdapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesFlyerProduct(
    @Json(name = "_id")
        val id: String,
    @Json(name = "category")
        val category: String,
    @Json(name = "resId")
        val resId: String
)
