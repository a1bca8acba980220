/*
 * Carries the profile fields sent on update, each property mapped to the JSON key in its @Json
 * annotation; every field is nullable, so any subset of them can be set.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * state, country and experience are var and can be changed after construction, while the other
 * fields are fixed.
 */
@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    @Json(name = "name") val name: String?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "dob") val dob: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "grade") val grade: String?,
    @Json(name = "school") val school: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "whatsappOpted") val whatsappOpted: Boolean?,
    @Json(name = "hobbies") val hobbies: List<String?>?,
    @Json(name = "frameId") val frameId: String?,
    @Json(name = "userName") val userName: String?,
    @Json(name = "state") var state: String?,
    @Json(name = "country") var country: String?,
    @Json(name = "experience") var experience: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "cohortId") val cohortId: String?,
)
