/*
 * A lighter form of StreamModuleInfo for previews. It maps only id, title, icon, start and end
 * from JSON, with no progress or resource URL. It adds an isCurrent flag to the transient screen
 * state that JSON never fills.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamModuleInfoPreview(
        @Json(name = "_id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "icon")
        val icon: String,
        @Json(name = "start")
        val start: String,
        @Json(name = "end")
        val end: String,
        @Transient
        var currModule: StreamModulePreview? = null,
        @Transient
        var isLocked: Boolean = true,
        @Transient
        var isExpanded: Boolean = false,
        @Transient
        var isStarted: Boolean = false,
        @Transient
        var isCurrent: Boolean = false
)
