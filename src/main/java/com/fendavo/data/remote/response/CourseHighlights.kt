/*
 * Pairs an icon string with a message; its adapter treats both keys as required and non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseHighlights(
    @Json(name = "icon") val icon: String,
    @Json(name = "message") val message: String
)
