package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The first five fields are required and non-null, so parsing fails if either highlight is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChapterBadgeTickReward(
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "highlight1") val highlight1: BadgeTickHighlight,
    @Json(name = "highlight2") val highlight2: BadgeTickHighlight,
    @Json(name = "value") val value: String? = null
) : Parcelable
