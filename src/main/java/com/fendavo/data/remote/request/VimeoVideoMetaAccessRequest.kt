/*
 * Carries a category and an id, both required strings, serialized under JSON keys that match the
 * property names.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VimeoVideoMetaAccessRequest(
  @Json(name = "category")
  val category: String,
  @Json(name = "id")
  val id: String
)
