/*
 * Holds a module preview whose eight @Json properties map to JSON keys such as "_id". The
 * @Transient vars are skipped by the JSON adapter and keep their defaults until other code sets
 * them, covering ids, certificate state, position flags and colours.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StreamModulePreview(
  @Json(name = "_id") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "icon") val icon: String,
  @Json(name = "start") val start: String,
  @Json(name = "end") val end: String,
  @Json(name = "tasks") val tasks: List<StreamModuleTaskPreview>,
  @Json(name = "reportCard") val reportCard: StreamModuleReportCardPreview?,
  @Json(name = "competitions") val competitions: List<StreamModuleCompetitionPreview>?,
  @Transient var curriculumId: String? = null,
  @Transient var streamId: String? = null,
  @Transient var eligibleForCertificate: Boolean = false,
  @Transient var pathId: String? = null,
  @Transient var streamCertificate: Certificate? = null,
  @Transient var currentTimeInMillis: Long? = null,
  @Transient var isFirst: Boolean = false,
  @Transient var isLast: Boolean = false,
  @Transient var isBgColorAvailable: Boolean = false,
  @Transient var darkColor: String? = null,
  @Transient var lightColor: String? = null
)
