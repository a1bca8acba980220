/*
 * Describes one element of Rewind.graphics as three nullable strings, keyed image, bgImage and
 * lottie, so any of them may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class RewindGraphic(
    @Json(name = "image")
    val image: String?,
    @Json(name = "bgImage")
    val bgImage: String?,
    @Json(name = "lottie")
    val lottie: String?,
): Parcelable
