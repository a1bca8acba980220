/*
 * Flattens a teacher DTO into TeacherDetail, defaulting each missing field to empty text or an
 * empty list.
 */
package com.fendavo.feature.detailbatch.data.mapper

import com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers.TeacherDto
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail

fun TeacherDto.toTeacher() = TeacherDetail(
    name = ((data?.firstName ?: "") + " " + (data?.lastName ?: "")),
    tags = data?.tags ?: emptyList(),
    qualification = data?.qualification ?: "",
    thumbnail = ((data?.introVideoThumbnail?.baseUrl ?: "") + (data?.introVideoThumbnail?.key
        ?: "")),
    about = data?.about ?: "",
    featuredLined = data?.featuredLine ?: "",
    videoUrl = (data?.introductionVideoId?.baseUrl ?: "") + (data?.introductionVideoId?.key ?: "")
)
