/*
 * Holds a decoded app list, course list and optional sorting list; only sorting may be absent or
 * null.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAppsData(
    @Json(name = "apps") val apps: List<App>,
    @Json(name = "courses") val courses: List<Course>,
    @Json(name = "sorting") val sorting: List<String>?,
)
