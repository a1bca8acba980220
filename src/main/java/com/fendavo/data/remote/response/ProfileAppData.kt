/*
 * Holds three non-null Long counters mapped from the JSON keys likes, views and count, and can be
 * passed between Android components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileAppData(
    @Json(name = "likes") val likes: Long,
    @Json(name = "views") val views: Long,
    @Json(name = "count") val count: Long
) : Parcelable
