/*
 * Holds four required strings read from JSON, with key _id mapped to id; the type can also be
 * passed as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CertificateProduct(
  @Json(name = "_id") val id: String,
  @Json(name = "resId") val resId: String,
  @Json(name = "category") val category: String,
  @Json(name = "thumbnail") val thumbnail: String,
) : Parcelable
