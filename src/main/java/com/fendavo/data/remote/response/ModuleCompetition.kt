/*
 * Holds a competition entry whose id comes from the JSON key "_id", with title, icon and start
 * kept as plain strings.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModuleCompetition(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "start")
    val start: String,
)
