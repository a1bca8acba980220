/*
 * Holds the result of a follow or unfollow between two users: both identifiers as strings, plus a
 * required connection flag.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class FollowUnfollowUserData(
    @Json(name = "follower")
    val follower: String,
    @Json(name = "followee")
    val followee: String,
    @Json(name = "connection")
    val connection: Boolean
)
