/*
 * Holds an order's original and paid integer amounts with a currency string, read from JSON and
 * passed between components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CoursePrice(
  @Json(name = "original") val original: Int,
  @Json(name = "paid") val paid: Int,
  @Json(name = "currency") val currency: String,
) : Parcelable
