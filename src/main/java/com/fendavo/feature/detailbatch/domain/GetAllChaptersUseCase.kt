/*
 * Forwards the batch slug and subject slug to the repository's chapter Flow unchanged.
 */
package com.fendavo.feature.detailbatch.domain

class GetAllChaptersUseCase(private val batchDetailRepository: BatchDetailRepository) {
    operator fun invoke(batchSlug: String, subjectSlug: String) =
        batchDetailRepository.getChapters(batchSlug, subjectSlug)
}
