/*
 * Holds a call-to-action entry that Moshi reads from JSON and that can travel in an Intent or
 * Bundle as a Parcelable; text and link are the only non-null fields.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CTALink(
  @Json(name = "icon") val icon: String?,
  @Json(name = "text") val text: String,
  @Json(name = "link") val link: String,
  @Json(name = "postClick") val postClick: PostClick?,
  @Json(name = "background") val background: List<String>?,
  @Json(name = "btnTextColor") val btnTextColor: List<String>?,
  @Json(name = "backgroundImage") val backgroundImage: String?,
) : Parcelable
