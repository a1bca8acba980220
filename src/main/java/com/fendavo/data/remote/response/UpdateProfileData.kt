/*
 * Holds the profile fields returned after a profile update. Every field is nullable, so any key
 * may be absent or null in the JSON. Moshi maps each key to the property of the same name. Only
 * state and country are var, so they are the only fields that can be reassigned after parsing.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateProfileData(
    @Json(name = "name")
    val name: String?,
    @Json(name = "bio")
    val bio: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "dob")
    val dob: String?,
    @Json(name = "profilePicUrl")
    val profilePicUrl: String?,
    @Json(name = "grade")
    val grade: String?,
    @Json(name = "school")
    val school: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "profileWebUrl")
    val profileWebUrl: String?,
    @Json(name = "whatsappOpted")
    val whatsappOpted: Boolean?,
    @Json(name = "hobbies")
    val hobbies: List<String>?,
    @Json(name = "frame")
    val frame: ProfileFrame?,
    @Json(name = "userName")
    val userName: String?,
    @Json(name = "state")
    var state: String?,
    @Json(name = "country")
    var country: String?,
)
