/*
 * Holds optional page theme data: lists of colors, gradients and images plus a lottie string, read
 * from JSON and passed as a Parcelable.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PageTheme(
    @Json(name = "colors")
    val colors: List<ThemeColor>?,
    @Json(name = "gradients")
    val gradients: List<ThemeGradient>?,
    @Json(name = "images")
    val images: List<ThemeImage>?,
    @Json(name = "lottie")
    val lottie: String?,
) : Parcelable
