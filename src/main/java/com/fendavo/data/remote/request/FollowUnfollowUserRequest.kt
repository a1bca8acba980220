/*
 * Wraps one required userId string, which Moshi serializes under the JSON key userId.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowUnfollowUserRequest(
    @Json(name = "userId")
    val userId: String
)
