/*
 * Holds a curriculum preview that Moshi reads through StreamCurriculumPreviewJsonAdapter, with the
 * JSON key _id feeding id.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All ten properties are non-nullable, so a body that omits any key, or sends it as null, fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class StreamCurriculumPreview(
    @Json(name = "_id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "commodityId") val commodityId: String,
    @Json(name = "theme") val theme: Theme,
    @Json(name = "recommendedPaths") val recommendedPaths: List<String>,
    @Json(name = "streamsInfo") val streamsInfo: List<StreamInfoPreview>,
    @Json(name = "streams") val streams: List<String>,
    @Json(name = "currentStream") val currentStream: LanraFen
)
