/*
 * Serializable record of string identifiers and integer second counts; every field is nullable, so
 * JSON nulls decode without error.
 */
package com.fendavo.feature.home.ui.data.remote.dto.fetchstats

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the input unless the Json instance is
 * configured otherwise.
 */
@Serializable
data class Data(
    val batchId: String?,
    val batchSubjectId: String?,
    val chapterId: String?,
    val lastWatchedPointInSec: Int?,
    val modifiedAt: String?,
    val programId: String?,
    val subTopicId: String?,
    val subjectId: String?,
    val tagId: String?,
    val timeWatchedInSecTimestamp: Int?,
    val topicId: String?,
    val type: String?,
    val typeId: String?,
    val userId: String?,
    val videoId: String?,
    val videoLength: Int?
)
