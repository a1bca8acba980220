/*
 * Holds a lighter preview of a module task. It uses the same JSON keys as StreamModuleTask except
 * progressPct and compulsory, and types the topic as a preview.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The transient fields describe a locked, not current, not started task with no stream or module
 * id until they are reassigned.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StreamModuleTaskPreview(
    @Json(name = "_id") val id: String,
    @Json(name = "category") val category: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "start") val start: String,
    @Json(name = "topic") val topic: StreamModuleTaskTopicPreview?,
    @Transient var isLocked: Boolean = true,
    @Transient var isCurrent: Boolean = false,
    @Transient var isStarted: Boolean = false,
    @Transient var streamId: String? = null,
    @Transient var moduleId: String? = null
)
