/*
 * Kotlinx-serialization model for an introduction video entry; the JSON key _id maps onto id, and
 * every field accepts null.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntroductionVideoId(
    val baseUrl: String?,
    @SerialName("_id")

    val id: String?,
    val key: String?,
    val name: String?,
    val type: String?
)
