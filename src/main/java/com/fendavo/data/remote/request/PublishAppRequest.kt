/*
 * Request body that names an app by id, together with its name and about text; all three strings
 * are required.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishAppRequest(
    @Json(name = "appId")
    val appId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "about")
    val about: String
)
