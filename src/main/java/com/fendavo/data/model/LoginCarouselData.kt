/*
 * Groups carousel items into two lists under the JSON keys "en" and "hi". Both lists must be
 * present and non-null.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LoginCarouselData(
    @Json(name = "en")
    val en: List<LoginCarousel>,
    @Json(name = "hi")
    val hi: List<LoginCarousel>
) : Parcelable
