/*
 * Carries a single required, non-null storyId string.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MarkStorySeenRequest(
  @Json(name = "storyId")
  val storyId: String,
)
