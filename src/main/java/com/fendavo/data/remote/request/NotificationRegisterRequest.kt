/*
 * Carries one required, non-null firebaseFcmToken string under a key of the same name.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationRegisterRequest(
  @Json(name = "firebaseFcmToken")
  val firebaseFcmToken: String,
)
