/*
 * Serializable record of nullable id, name and slug; id uses serial name _id.
 */
package com.fendavo.di.weeklybatches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubjectId(
    @SerialName("_id")
    val id: String?,
    val name: String?,
    val slug: String?
)
