package com.fendavo.feature.home.ui.data.remote.dto.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field accepts JSON null, and the JSON key "_id" decodes into id.
 */
@Serializable
data class TeacherId(
    val companyId: String?,
    val email: String?,
    val experience: String?,
    val firstName: String?,
    @SerialName("_id")
    val id: String?,
    val imageId: ImageId?,
    val introVideoThumbnail: String?,
    val introductionVideoId: String?,
    val lastName: String?
)
