/*
 * Pairs an optional Badge with a required Long count, mapped from the JSON keys top and count, and
 * is Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileBadgeData(
    @Json(name = "top") val top: Badge?,
    @Json(name = "count") val count: Long
) : Parcelable
