/*
 * Holds two required Long counts and two optional Boolean flags, mapped from the JSON keys
 * followers, followings, connection and self, and is Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileNetworkData(
    @Json(name = "followers") val followers: Long,
    @Json(name = "followings") val followings: Long,
    @Json(name = "connection") val connection: Boolean?,
    @Json(name = "self") val self: Boolean?
) : Parcelable
