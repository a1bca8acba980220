/*
 * Carries a single required caption string, parcelable and read from JSON by Moshi.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CertificateMeta(
  @Json(name = "caption") val caption: String,
) : Parcelable
