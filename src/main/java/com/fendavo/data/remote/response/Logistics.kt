/*
 * Records logistics for one gift: its id, its issue time as a string, an optional tracking URL and
 * whether it was received; parsed by Moshi and Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
@Parcelize
data class Logistics(@Json(name = "giftId") val giftId : String,
                     @Json(name = "issuedAt") val issuedAt : String,
                     @Json(name = "trackingUrl") val trackingUrl : String?,
                     @Json(name = "received") val received : Boolean):Parcelable
