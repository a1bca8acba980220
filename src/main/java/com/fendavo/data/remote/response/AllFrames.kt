/*
 * Wraps the list of ProfileFrame objects carried under the frames key, and the list is required.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllFrames(
    @Json(name = "frames")
    val frames: List<ProfileFrame>
)
