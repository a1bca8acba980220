/*
 * Holds image metadata decoded with kotlinx.serialization; every property is a nullable string.
 */
package com.fendavo.feature.home.ui.data.remote.dto.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id; other properties use their own names.
 */
@Serializable
data class ImageId(
    val baseUrl: String?,
    @SerialName("_id")
    val id: String?,
    val key: String?,
    val name: String?,
    val type: String?
)
