/*
 * Holds one stream preview parsed from JSON: five required string fields come from the payload,
 * and the four transient flags are skipped by the adapter, so they keep their defaults.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamInfoPreview(
    @Json(name = "_id")
    val id: String,
    @Json(name = "pathId")
    val pathId: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: String,
    @Transient
    var isBgColorAvailable: Boolean = false,
    @Transient
    var isCurrent: Boolean = false,
    @Transient
    var isFirstRecommendedCourse: Boolean = false,
    @Transient
    var isLastRecommendedCourse: Boolean = false
)
