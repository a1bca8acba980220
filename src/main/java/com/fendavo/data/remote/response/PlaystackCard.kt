/*
 * Describes one playstack card from JSON. The id comes from the "_id" key, and res and html may be
 * null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isLast stays out of JSON and starts false on every decoded card.
 */
@JsonClass(generateAdapter = true)
data class PlaystackCard(
    @Json(name = "_id")
    val id: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "style")
    val style: PlaystackCardStyle,
    @Json(name = "title")
    val title: String,
    @Json(name = "res")
    val res: String?,
    @Json(name = "html")
    val html: String?,
    @Transient
    var isLast: Boolean = false,
)
