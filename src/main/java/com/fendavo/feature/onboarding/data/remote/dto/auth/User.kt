/*
 * Kotlinx-serializable auth payload with one required field, the user's first name.
 */
package com.fendavo.feature.onboarding.data.remote.dto.auth

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val firstName: String
)
