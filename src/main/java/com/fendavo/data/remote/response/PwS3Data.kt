/*
 * Carries one required url string, read from and written to the JSON key url.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class PwS3Data(
  @Json(name = "url")
  val url: String
)
