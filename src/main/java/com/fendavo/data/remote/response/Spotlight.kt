/*
 * Parcelable, Moshi-mapped pair of required strings read from the "category" and "res" JSON keys.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Spotlight(
    @Json(name = "category") val category: String,
    @Json(name = "res") val res: String
) : Parcelable
