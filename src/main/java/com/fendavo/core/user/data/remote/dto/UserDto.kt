/*
 * Immutable user record; every field is required and non-null, with no serialization annotations.
 */
package com.fendavo.core.user.data.remote.dto

data class UserDto(
    val firstName: String,
    val lastName: String,
    val userClass: String,
    val userCohort: String,
    val userCjrId: String,
    val userPwId: String,
    val isPaidUser: Boolean,
    val countryGroup: String,
)
