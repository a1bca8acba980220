/*
 * Carries a profile update as a kotlinx-serializable object in which every field is optional and
 * defaults to null, so a caller fills in only the fields it wants to change.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only state and country are var, so they alone can be reassigned after the object is built.
 */
@Serializable
data class UpdateProfileDto(
    val name: String? = null,
    val bio: String? = null,
    val gender: String? = null,
    val dob: String? = null,
    val profilePicUrl: String? = null,
    val grade: String? = null,
    val school: String? = null,
    val city: String? = null,
    val profileWebUrl: String? = null,
    val whatsappOpted: Boolean? = null,
    val hobbies: List<String>? = null,
    val userName: String? = null,
    var state: String? = null,
    var country: String? = null
)
