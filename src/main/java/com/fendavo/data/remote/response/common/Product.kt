/*
 * Holds a product's required _id and resId strings and an optional Price, read from JSON and
 * passed as a Parcelable.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Product(
    @Json(name = "_id")
    val id: String,
    @Json(name = "resId")
    val resId: String,
    @Json(name = "price")
    val price: Price?,
) : Parcelable
