package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Request body for updating the user's profile.
 * All fields are nullable but must be present in the serialized form.
 */
@Serializable
data class UpdateProfileRequest(
    val name: String?,
    val grade: String?,
    val cohortId: String?,
)
