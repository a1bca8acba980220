/*
 * Serializable response wrapper that pairs a nullable success flag with a nullable Data payload.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers

import kotlinx.serialization.Serializable

@Serializable
data class TeacherDto(
    val data: Data?,
    val success: Boolean?
)
