/*
 * Serializable request body holding a user's grade and first and last names.
 */
package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The grade is serialized under the key "class".
 */
@Serializable
data class UsersRequest(
    @SerialName("class")
    val grade: String,
    val firstName: String,
    val lastName: String
)
