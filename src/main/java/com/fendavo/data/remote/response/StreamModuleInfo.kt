/*
 * Holds one stream module parsed from JSON. The seven @Json fields are required and non-null. The
 * @Transient properties carry screen state that starts from its defaults and is never read or
 * written by the adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isHighlighted sits in the class body, so equals, hashCode, copy and toString ignore it, unlike
 * the constructor properties.
 */
@JsonClass(generateAdapter = true)
data class StreamModuleInfo (
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "progressPct")
    val progressPct: Long,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,

    @Json(name = "resUrl")
    val resUrl: String,
    @Transient
    var currModule: StreamModule? = null,
    @Transient
    var isLocked: Boolean = true,
    @Transient
    var isExpanded: Boolean = false,
    @Transient
    var isStarted: Boolean = false,
) {
    // Local state of the stream screen, not part of the JSON payload
    @Transient var isHighlighted: Boolean = false
}
