/*
 * Moshi model of one store section's payload, holding its list of App entries.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStoreSectionData(
    @Json(name = "apps")
    val apps: List<App>
)
