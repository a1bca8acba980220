/*
 * Holds one homework record decoded with kotlinx.serialization, where only topic rejects null.
 */
package com.fendavo.feature.chapter.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so a missing key fails decoding under default Json settings.
 */
@Serializable
data class HomeworkId(
    val _id: String?,
    val actions: List<String>?,
    val attachmentIds: List<AttachmentId>?,
    val batchSubjectId: String?,
    val note: String?,
    val solutionVideoId: String?,
    val solutionVideoType: String?,
    val solutionVideoUrl: String?,
    val topic: String
)
