/*
 * Holds a competition preview's id, title, icon and start, all required strings; the id arrives
 * under the JSON key _id.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamModuleCompetitionPreview(
    @Json(name = "_id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "start") val start: String,
)
