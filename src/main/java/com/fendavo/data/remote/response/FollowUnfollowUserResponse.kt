/*
 * Moshi-mapped reply holding a statusCode, a message and a FollowUnfollowUserData object, all
 * non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowUnfollowUserResponse(
    @Json(name = "statusCode") val statusCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: FollowUnfollowUserData
)
