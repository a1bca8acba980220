/*
 * Models the user's own profile: an id, a first and last name and a nested profileId object, all
 * required and non-null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPwUserSelfProfile(
    @Json(name = "id")
    val id: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "profileId")
    val profileId: ProfileIdDetails
)
