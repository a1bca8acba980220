/*
 * Describes one app record: identity, display fields, counters, flags, tags and nested Developer,
 * Procure and Release objects; every property is non-null.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Release
import com.fendavo.utils.common.AppMediumType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with an adapter named AppDetailsJsonAdapter,
 * and keys such as _id are read into the renamed id property.
 */
@JsonClass(generateAdapter = true)
data class AppDetails(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "about")
    val about: String,
    @Json(name = "published")
    val published: Boolean,
    @Json(name = "views")
    val views: Long,
    @Json(name = "likes")
    val likes: Long,
    @Json(name = "liked")
    val liked: Boolean,
    @Json(name = "tags")
    val tags: List<String>,
    @Json(name = "developer")
    val developer: Developer,
    @Json(name = "medium")
    val medium: AppMediumType,
    @Json(name = "resId")
    val resId: String,
    @Json(name = "procure")
    val procure: Procure,
    @Json(name = "release")
    val release: Release,
    @Json(name = "applink")
    val applink: String
)
