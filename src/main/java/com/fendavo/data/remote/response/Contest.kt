/*
 * Holds one record read from JSON by Moshi and passed between Android components as a Parcelable;
 * mode, res and link are required, while data and code may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Contest(
    @Json(name = "mode") val mode: String,
    @Json(name = "res") val res: String,
    @Json(name = "link") val link: String,
    @Json(name = "data") val data: String?,
    @Json(name = "code") val code: String?
) : Parcelable
