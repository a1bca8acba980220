/*
 * Models one subject of a batch for decoding with kotlinx.serialization; every property is
 * nullable, so a JSON null in any field decodes as null.
 */
package com.fendavo.di.detailbatch

import com.fendavo.feature.home.ui.data.remote.dto.detailbatch.TeacherId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" maps to id, and each list may also hold null elements.
 */
@Serializable
data class Subject(
    val batchId: String?,
    val description: String?,
    val displayOrder: Int?,
    val fileId: FileId?,
    @SerialName("_id")
    val id: String?,
    val lectureCount: Int?,
    val qbgSubjectId: String?,
    val schedules: List<Schedule?>?,
    val slug: String?,
    val subject: String?,
    val subjectId: String?,
    val substituteTeacherIds: List<String?>?,
    val tagCount: Int?,
    val teacherIds: List<TeacherId?>?
)
