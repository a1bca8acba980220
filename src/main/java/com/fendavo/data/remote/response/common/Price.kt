/*
 * Holds a required original and discounted amount with a currency string, read from JSON and
 * passed as a Parcelable.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Price(
    @Json(name = "original")
    val original: Double,
    @Json(name = "discounted")
    val discounted: Double,
    @Json(name = "currency")
    val currency: String,
) : Parcelable
