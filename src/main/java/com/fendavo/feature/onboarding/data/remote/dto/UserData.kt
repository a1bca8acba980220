/*
 * Maps a user's JSON profile, renaming the username and _id keys to userName and id.
 */
package com.fendavo.feature.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null without a default, so decoding fails if any key is missing.
 */
@Serializable
data class UserData(
    @SerialName(value = "username")
    val userName: String,
    val countryCode: String,
    val firstName: String,
    val lastName: String,
    @SerialName(value = "_id")
    val id: String
)
