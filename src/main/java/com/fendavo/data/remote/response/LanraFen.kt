/*
 * Holds one decoded record made of six required strings, lists of milestone and module previews, a
 * certificate flag and the current module; the id arrives under the JSON key "_id".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanraFen(
    @Json(name = "_id") val id: String,
    @Json(name = "pathId") val pathId: String,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "highlight") val highlight: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "milestones") val milestones: List<StreamMilestonePreview>,
    @Json(name = "modules") val modules: List<StreamModuleInfoPreview>,
    @Json(name = "certEnabled") val certEnabled: Boolean,
    @Json(name = "currentModule") val currentModule: StreamModulePreview,
)
