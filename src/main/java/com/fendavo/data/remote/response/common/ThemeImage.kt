/*
 * Pairs a component name with a single res string; ThemeImageJsonAdapter converts it to and from
 * JSON and @Parcelize parcels it.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThemeImage(
    @Json(name = "component") val component: String,
    @Json(name = "res") val res: String,
) : Parcelable
