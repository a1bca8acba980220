/*
 * Reward data readable by Moshi and passable as a Parcelable; imageUrl, text and highlight1 are
 * required, while highlight2 may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChapterReward(
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "text") val text: String,
    @Json(name = "highlight1") val highlight1: MelviLio,
    @Json(name = "highlight2") val highlight2: MelviLio?
) : Parcelable
