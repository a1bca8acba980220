/*
 * Holds one stream as Moshi reads it from a JSON response, each property filled from the JSON key
 * named in its @Json annotation, with the key _id feeding id.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only certificate and coach are nullable, so they are the only properties that can hold a JSON
 * null; every other property must carry a value.
 */
@JsonClass(generateAdapter = true)
data class Stream(
  @Json(name = "_id") val id: String,
  @Json(name = "resUrl") val resUrl: String,
  @Json(name = "pathId") val pathId: String,
  @Json(name = "code") val code: String,
  @Json(name = "title") val title: String,
  @Json(name = "highlight") val highlight: String,
  @Json(name = "icon") val icon: String,
  @Json(name = "progressPct") val progressPct: Long,
  @Json(name = "modules") val modules: List<StreamModuleInfo>,
  @Json(name = "milestones") val milestones: List<StreamMilestone>,
  @Json(name = "certEnabled") val certEnabled: Boolean,
  @Json(name = "currentModule") val currentModule: StreamModule,
  @Json(name = "certificate") val certificate: Certificate?,
  @Json(name = "coach") val coach: Coach?
)
