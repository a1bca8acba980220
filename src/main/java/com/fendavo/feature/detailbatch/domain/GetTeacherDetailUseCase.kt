/*
 * Forwards the batch id and teacher id to the repository's teacher-detail Flow without changes.
 */
package com.fendavo.feature.detailbatch.domain

class GetTeacherDetailUseCase(private val batchDetailRepository: BatchDetailRepository) {
    operator fun invoke(batchId: String, teacherId: String) =
        batchDetailRepository.getTeacherDetail(batchId,teacherId)
}
