/*
 * Serializable role with nullable fields; the JSON key "_id" fills id.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Role(
    @SerialName("_id")
    val id: String?,
    val code: String?
)
