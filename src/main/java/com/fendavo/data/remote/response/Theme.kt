/*
 * Holds a theme's list of colour entries; the "colors" key is required.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Theme(
    @Json(name = "colors")
    val colors: List<ThemeColors>
)
