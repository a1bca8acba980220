/*
 * Describes a card's look as JSON-mapped, parcelable data: background colors from the background
 * key, a text color, an optional ribbon and a required highlight.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CardStyle(
    @Json(name = "background") val backgroundColors: List<String>,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "ribbon") val ribbon: Ribbon?,
    @Json(name = "highlight") val highlight: Highlight,
) : Parcelable
