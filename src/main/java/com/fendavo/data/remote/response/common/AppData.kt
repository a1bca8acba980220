/*
 * Describes one app record as Moshi reads it from JSON, mapping the key "_id" to id; every
 * property is non-null, so decoding fails when any key is absent or null.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppData(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "color") val color: String,
    @Json(name = "about") val about: String,
    @Json(name = "published") val published: Boolean,
    @Json(name = "release") val release: Release,
    @Json(name = "applink") val applink: String,
    @Json(name = "previewlink") val previewlink: String
)
