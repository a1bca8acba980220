/*
 * Serializable holder for a user's own profile, decoded by kotlinx.serialization; among its fields
 * only firstName may be null.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPwUserSelfProfile(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val countryGroup: String,
    val profileId: ProfileIdDetails,
)
