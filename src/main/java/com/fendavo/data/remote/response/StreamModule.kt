/*
 * Describes one stream module as received from the backend, including its tasks, an optional
 * report card and an optional competitions list. Moshi neither reads nor writes the trailing
 * @Transient properties. They hold their defaults after parsing and are set later through their
 * var setters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamModule(
    @Json(name = "_id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "progressPct") val progressPct: Long,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
    @Json(name = "tasks") val tasks: List<StreamModuleTask>,
    @Json(name = "reportCard") val reportCard: ModuleReportCard?,
    @Json(name = "competitions") val competitions: List<ModuleCompetition>?,
    // Local fields not from backend
    @Transient var curriculumId: String? = null,
    @Transient var streamId: String? = null,
    @Transient var eligibleForCertificate: Boolean = false,
    @Transient var pathId: String? = null,
    @Transient var streamCertificate: Certificate? = null,
    @Transient var currentTimeInMillis: Long? = null
)
