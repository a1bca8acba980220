/*
 * Holds the original and paid amounts of an order as doubles, with a currency string, all
 * required.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourseOrderPrice(
    @Json(name = "original") val original: Double,
    @Json(name = "paid") val paid: Double,
    @Json(name = "currency") val currency: String
) : Parcelable
