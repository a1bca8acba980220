/*
 * Serializable record of nullable id and name; id uses serial name _id.
 */
package com.fendavo.di.weeklybatches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    @SerialName("_id")
    val id: String?,
    val name: String?
)
