/*
 * Holds a profile's class and cohort id; the JSON key "class" fills userClass, which is null when
 * absent.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileIdDetails(
    @SerialName("class")
    val userClass : String? = null,
    val cohortId: String?
)
