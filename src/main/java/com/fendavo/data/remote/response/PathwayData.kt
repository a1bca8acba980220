/*
 * Holds pathway details read from JSON: four required strings plus a list of Milestones, each
 * field bound to the JSON key in its annotation.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathwayData(
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "milestones")
    val milestones: List<Milestones>,
    @Json(name = "description")
    val description: String,
    @Json(name = "coinsText")
    val coinsText: String
)
