/*
 * Holds a certificate whose JSON key _id becomes id; only imgUrl may be null or absent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Certificate(
  @Json(name = "_id") val id: String,
  @Json(name = "imgUrl") val imgUrl: String?,
  @Json(name = "awardee") val awardee: String,
) : Parcelable
