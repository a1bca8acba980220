/*
 * Holds two required strings, thumbnail and btnText, read from JSON through Moshi and passable
 * between Android components as a Parcelable.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnboardingResult(
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "btnText")
    val btnText: String
) : Parcelable
