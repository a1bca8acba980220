/*
 * Holds a jumble read from JSON: a statement and separate left and right lists of choices,
 * parcelable on Android.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Jumble(
        @Json(name = "statement") val statement: String,
        @Json(name = "left") val left: List<JumbleChoice>,
        @Json(name = "right") val right: List<JumbleChoice>
): Parcelable
