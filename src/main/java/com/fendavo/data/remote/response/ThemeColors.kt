/*
 * JSON shape for one theme color, pairing a "component" string with a "res" string.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeColors(
    @Json(name = "component") val component: String,
    @Json(name = "res") val res: String
)
