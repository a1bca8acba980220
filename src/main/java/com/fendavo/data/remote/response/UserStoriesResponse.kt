/*
 * Response envelope carrying a status code, a message and a list of PublicProfileData entries.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStoriesResponse(
  @Json(name = "statusCode")
  val statusCode: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "data")
  val data: List<PublicProfileData>
)
