/*
 * Holds one task of a stream module as read from JSON, plus screen state that its JSON adapter
 * neither reads nor writes. The transient constructor fields keep their defaults after parsing, so
 * a parsed task starts locked, not current, not started and with no stream or module id.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StreamModuleTask(
    @Json(name = "_id") val id: String,
    @Json(name = "category") val category: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "progressPct") val progressPct: Long,
    @Json(name = "start") val start: String,
    @Json(name = "compulsory") val compulsory: Boolean,
    @Json(name = "topic") val topic: Topic?,
    @Transient var isLocked: Boolean = true,
    @Transient var isCurrent: Boolean = false,
    @Transient var isStarted: Boolean = false,
    @Transient var streamId: String? = null,
    @Transient var moduleId: String? = null
) {
    // Local state of the stream screen, not part of the JSON payload
    @Transient var isActive: Boolean = false
    /**
     * Because isActive and isExpanded are declared outside the constructor, they take no part in
     * equals, hashCode, toString or copy.
     */
    @Transient var isExpanded: Boolean = false
}
