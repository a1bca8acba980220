/*
 * Pairs a component name with a list of res strings; ThemeGradientJsonAdapter handles its JSON and
 * @Parcelize makes it parcelable.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThemeGradient(
    @Json(name = "component") val component: String,
    @Json(name = "res") val res: List<String>,
) : Parcelable
