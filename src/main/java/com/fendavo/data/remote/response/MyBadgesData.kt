/*
 * Parcelable badge summary holding a total score, the earned badges and an optional next badge,
 * read from JSON by MyBadgesDataJsonAdapter.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Badge
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class MyBadgesData(
    @Json(name = "totalScore") val totalScore: Long,
    @Json(name = "earned") val earned: List<Badge>,
    @Json(name = "next") val next: Badge?,
) : Parcelable
