/*
 * Holds one ranked user entry, parsed by Moshi and passable between Android components as a
 * Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * JSON keys differ from property names for userId ("user") and score ("total"), and pro alone may
 * be null or absent.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class UserResult(
    @Json(name = "user")
    val userId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "rank")
    val rank: Long,
    @Json(name = "total")
    val score: Long,
    @Json(name = "profilePicUrl")
    val profilePicUrl: String,
    @Json(name = "userName")
    val userName: String,
    @Json(name = "pro")
    val pro: Boolean?,
    // Whether this entry belongs to the current user; set locally, not read from JSON
    @Transient
    var isCurrentUser: Boolean = false,
) : Parcelable
