/*
 * Describes how a video is reached: a required service string plus three per-service data blocks,
 * each possibly null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAccessData(
  @Json(name = "service")
  val service: String,
  @Json(name = "vimeoData")
  val vimeoData: VimeoData?,
  @Json(name = "pwS3Data")
  val pwS3Data: PwS3Data?,
  @Json(name = "videoCipherData")
  val videoCipherData: VideoCipherData?
)
