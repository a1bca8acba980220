/*
 * Holds the product attached to an order, with _id mapped to id and all five fields non-null
 * strings; Parcelable so it can be written inside OrderDetailsData's parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderProduct(
    @Json(name = "_id")
    val id: String,
    @Json(name = "resId")
    val resId: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "thumbnail")
    val thumbnail: String
) : Parcelable
