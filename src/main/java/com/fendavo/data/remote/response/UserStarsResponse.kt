/*
 * Response envelope pairing a status code and message with one UserStarsData object as payload.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStarsResponse(
  @Json(name = "statusCode")
  val statusCode: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "data")
  val data: UserStarsData
)
