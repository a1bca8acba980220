/*
 * Describes one stream payload as Moshi reads it. Ten JSON keys map onto the constructor
 * properties, and recommendedPaths and commodityId are the only ones that may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * onboardingVideoUrl sits outside the constructor, so the adapter never sets or writes it. It
 * starts as null on every parsed instance.
 */
@JsonClass(generateAdapter = true)
data class StreamData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "theme")
    val theme: Theme,
    @Json(name = "recommendedPaths")
    val recommendedPaths: List<String>?,
    @Json(name = "streamsInfo")
    val streamsInfo: List<StreamInfo>,
    @Json(name = "streams")
    val streams: List<String>,
    @Json(name = "currentStream")
    val currentStream: Stream,
    @Json(name = "commodityId")
    val commodityId: String?
) {
    // Not in the payload yet; the stream screen shows an error toast while it is null
    @Transient var onboardingVideoUrl: String? = null
}
