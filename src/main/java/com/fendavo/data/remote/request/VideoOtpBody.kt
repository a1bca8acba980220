/*
 * Holds the two required strings, key and encryptionToken, which are written and read as a JSON
 * object under the same names.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VideoOtpBody(
  @Json(name = "key")
  val key: String,
  @Json(name = "encryptionToken")
  val encryptionToken: String
)
