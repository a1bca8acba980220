/*
 * Converts a batch-detail response into the `DetailedBatch` domain model, replacing missing values
 * with empty strings or empty lists. Meta entries become overview rows. Each subject can add one
 * subject entry, one syllabus entry and any number of teachers. Teachers are stored twice: in a
 * map keyed by subject id and teacher id, and in a flat list. Booster batches appear in the batch
 * drop-down only while they are still running.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.detailbatch.DetailedBatchDto
import com.fendavo.feature.home.ui.domain.model.Config
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.Overview
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.home.ui.domain.model.Syllabus
import com.fendavo.feature.home.ui.domain.model.Teacher
import com.fendavo.util.formatDate
import com.fendavo.util.isDateAfter

import io.github.aakira.napier.Napier

fun DetailedBatchDto.toDetailBatch(): DetailedBatch {

    // The type comparison is exact and case-sensitive, so only the lowercase string "booster"
    // marks a booster batch.
    val isBoosterBatch = data?.config?.cjrBatchType=="booster"
    // A booster batch is only live while its class end date is still ahead
    val isBoosterActive = if(isBoosterBatch){
       val classEndDate = data?.classEndDate
        classEndDate!=null && classEndDate.isDateAfter()
    }else false

    // Keyed by (subjectId, teacherId). If the same teacher appears twice under one subject, the
    // map keeps only the last `Teacher`, while `allTeacherList` receives both.
    val subjectTeacherMap = mutableMapOf<Pair<String, String>, Teacher>()
    val subjectsList = mutableListOf<Subject>()
    val overviewList = mutableListOf<Overview>()

    val syllabusList = mutableListOf<Syllabus>()
    val allTeacherList = mutableListOf<Teacher>()
    val slug = data?.slug ?: ""

    // A meta entry becomes an overview row only when both its key and its value are present. Any
    // other entry is dropped.
    data?.meta?.forEach {
        val key = it?.key
        val value = it?.value
        if (it != null) {
            if (key != null && value != null) {
                overviewList.add(element = Overview(key = key, value = value))
            }
        }
    }
    data?.subjects?.forEach { batchSubject ->
        if (batchSubject != null) {
            val subjectId = batchSubject.subjectId
            val subjectName = batchSubject.subject
            if (subjectId != null && subjectName != null) {
                // A subject needs both an id and a name to be listed. A missing slug becomes an
                // empty string.
                subjectsList.add(Subject(subjectId, subjectName, batchSubject.slug.orEmpty()))
            }

            val fileUrl = batchSubject.fileId?.let {
                "${it.baseUrl}${it.key}"
            }
            // A subject gets a syllabus row only when it has an id, a name and a file reference.
            if (subjectId != null && subjectName != null && fileUrl != null) {
                syllabusList.add(Syllabus(subjectId, subjectName, fileUrl))
            }
            batchSubject.teacherIds?.forEach { teacherDto ->
                Napier.d (teacherDto.toString(), tag = "teacher-"+ batchSubject.subjectId)
                // The image URL is built only when both `baseUrl` and `key` are non-empty.
                // Otherwise every teacher falls back to the shared default image.
                val imageUrl = if (teacherDto?.imageId?.baseUrl.isNullOrEmpty().not() && teacherDto?.imageId?.key.isNullOrEmpty().not()) {
                    "${teacherDto?.imageId?.baseUrl}${teacherDto?.imageId?.key}"
                }else {"https://static.example/production-assets/static/images/default_teacher.svg" }
                // Missing name parts become empty strings, so a teacher with no last name keeps a
                // trailing space.
                val teacherName = "${teacherDto?.firstName.orEmpty()} ${teacherDto?.lastName.orEmpty()}"
                // A teacher is recorded only when both the subject id and the teacher id are
                // non-empty. A missing subject name does not block it and becomes an empty string.
                if (subjectId?.isNotEmpty() == true && teacherDto != null && teacherDto.id?.isNotEmpty() == true) {
                    val teacher = Teacher(
                        teacherDto.id, imageUrl,
                        teacherName, subjectName.orEmpty()
                    )
                    subjectTeacherMap[Pair(subjectId, teacherDto.id)] = teacher
                    allTeacherList.add(teacher)
                }
            }
        }
    }

    // Non-booster batches are always shown in the drop-down. Boosters are shown only while
    // `isBoosterActive` holds. `previewImage` is empty unless both URL parts exist.
    return DetailedBatch(
        batchName = data?.name.orEmpty(),
        batchClass = data?.classX.orEmpty(),
        startDate = data?.startDate?.formatDate().orEmpty(),
        endDate = data?.endDate?.formatDate().orEmpty(),
        shouldShowInBatchDropDown = isBoosterBatch.not() || isBoosterActive,
        subjects = subjectTeacherMap,
        teachers = allTeacherList,
        allSubjectsList = subjectsList,
        cjrBatchType = data?.config?.cjrBatchType,
        overView = overviewList,
        longDescription = data?.description,
        faqCat = data?.faqCat.orEmpty(),
        syllabus = syllabusList,
        batchSlug = slug,
        isPurchased = data?.isPurchased ?: false,
        previewImage = data?.previewImage?.let { if (it.baseUrl != null && it.key != null) "${it.baseUrl}${it.key}" else null }.orEmpty(),
        feeTotal = "${data?.fee?.total}",
        feeDiscount = "${data?.fee?.discount}",
        feeAmount = "${data?.fee?.amount}",
        feeCurrency = data?.fee?.currency.orEmpty(),
        batchId = data?.id.orEmpty(),
        config = Config(data?.config?.blpUrl),
        countryGroup = data?.countryGroup.orEmpty(),
        `class` = data?.classX.orEmpty(),
        batchCategoryId = data?.batchCategoryId,
        cohortId = data?.cohortId,
        masterBatchId = data?.masterBatchId
    )
}
