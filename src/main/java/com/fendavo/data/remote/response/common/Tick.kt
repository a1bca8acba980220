/*
 * Holds level and totalScore as longs, plus icon and info strings; @Parcelize makes it parcelable
 * and TickJsonAdapter handles its JSON.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Tick(
    @Json(name = "level") val level: Long,
    @Json(name = "icon") val icon: String,
    @Json(name = "totalScore") val totalScore: Long,
    @Json(name = "info") val info: String,
) : Parcelable
