/*
 * Describes one release: version, build number and creation time are required, while publishedAt
 * may be null.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Release(
    @Json(name = "version")
    val version: String,
    @Json(name = "build")
    val build: Long,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "publishedAt")
    val publishedAt: String?,
)
