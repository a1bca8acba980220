/*
 * Holds a playlist reply, with a status code, a message and a required list of YouTubeVideo
 * entries that may be empty but not null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YouTubePlaylistResponse(
  @Json(name = "statusCode")
  val statusCode: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "data")
  val `data`: List<YouTubeVideo>
)
