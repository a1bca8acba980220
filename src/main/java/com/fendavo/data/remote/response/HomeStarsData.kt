/*
 * Holds the stars section's single required title string.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStarsData(
  @Json(name = "title")
  val title: String
)
