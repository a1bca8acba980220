/*
 * Holds five required string fields of a created app, and reads its identifier from the JSON key
 * _id instead of id.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAppData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "previewlink")
    val previewlink: String
)
