package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Transient properties never come from JSON. A parsed card starts locked, not current, with both
 * ids null.
 */
@JsonClass(generateAdapter = true)
data class ModuleReportCard(
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Transient var streamId: String? = null,
    @Transient var moduleId: String? = null,
    @Transient var isCurrent: Boolean = false,
    @Transient var isLocked: Boolean = true
) {
    // Local state of the stream screen, not part of the JSON payload
    @Transient var isVisible: Boolean = false
}
