/*
 * Holds one app entry decoded from JSON by a Moshi-generated adapter, with the "_id" key mapped to
 * id.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.data.remote.response.Developer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only resId and developer may be null; if any other property is missing or null, the generated
 * adapter throws instead of building an App.
 */
@JsonClass(generateAdapter = true)
data class App(
    @Json(name = "_id")
    val id: String,
    @Json(name = "resId")
    val resId: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "views")
    val views: Long,
    @Json(name = "tags")
    val tags: List<String>,
    @Json(name = "developer")
    val developer: Developer?,
)
