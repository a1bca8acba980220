/*
 * Moshi-parsed user profile with a name and a picture URL, either of which may be null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "name") val name: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?
)
