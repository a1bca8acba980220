package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This uses the same "id" key as VimeoVideoMetaAccessRequest but pairs it with productId instead
 * of category.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VimeoVideoRequest(
  @Json(name = "productId")
  val productId: String,
  @Json(name = "id")
  val id: String
)
