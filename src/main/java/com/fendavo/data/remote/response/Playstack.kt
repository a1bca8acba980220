/*
 * Models a titled card section decoded from JSON, with background strings and a deeplink that may
 * be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Playstack(
    @Json(name = "title")
    val title: String,
    @Json(name = "background")
    val background: List<String>,
    @Json(name = "deeplink")
    val deeplink: CTALink?,
    @Json(name = "cards")
    val cards: List<PlaystackCard>
)
