/*
 * Holds one homework entry decoded with kotlinx.serialization; the attachment list and each item
 * in it may be null, and JSON "_id" fills id.
 */
package com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeWorkDto(
    val attachmentIds: List<AttachmentId?>?,
    @SerialName("_id")
    val id: String?,
    val topic: String?
)
