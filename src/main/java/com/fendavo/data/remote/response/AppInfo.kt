/*
 * Moshi model of an app's id, read from the "_id" key, and its published flag.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
    @Json(name = "_id")
    val id: String,
    @Json(name = "published")
    val published: Boolean
)
