/*
 * Carries one user's profile fields, each with a default, so the type can be built or decoded from
 * partial data.
 */
package com.evdaren.core.domain.modal

import com.evdaren.core.extensions.EMPTY
import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their defaults instead of making decoding fail.
 */
@Serializable
data class UserDetails(
    val id: String = String.EMPTY,
    val countryGroup: String = String.EMPTY,
    val firstName: String = String.EMPTY,
    val lastName: String = String.EMPTY,
    val firstNameAsChildRole: String = String.EMPTY,
    val lastNameAsChildRole: String = String.EMPTY,
    val phone: String = String.EMPTY,
    val dialCode: String = String.EMPTY,
    val email: String = String.EMPTY,
    val address: Address = Address(),
    val dateOfBirth: String = String.EMPTY,
)
