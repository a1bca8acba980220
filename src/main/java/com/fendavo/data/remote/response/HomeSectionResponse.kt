/*
 * Holds the top-level home-section reply, with a status code, a message and the nested section
 * data, all required and non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionResponse(
  @Json(name = "statusCode")
  val statusCode: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "data")
  val `data`: HomeSectionData
)
