/*
 * Holds the title, subtitle, image URL and title colour strings for one carousel item. All four
 * are non-null, and the object is parcelable.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LoginCarousel(
    @Json(name = "title")
    val title: String,
    @Json(name = "subTitle")
    val subTitle: String,
    @Json(name = "imgUrl")
    val imgUrl: String,
    @Json(name = "titleColor")
    val titleColor: List<String>
) : Parcelable
