/*
 * Holds one attachment object decoded with kotlinx.serialization; any field may be null, and the
 * JSON key "_id" fills id.
 */
package com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentId(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?
)
