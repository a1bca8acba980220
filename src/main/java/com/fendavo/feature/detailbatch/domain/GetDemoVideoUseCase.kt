/*
 * Passes a batch slug straight to the repository's demo-video Flow.
 */
package com.fendavo.feature.detailbatch.domain

class GetDemoVideoUseCase(private val batchDetailRepository: BatchDetailRepository) {
    operator fun invoke(batchSlug: String) =
        batchDetailRepository.getDemoVideos(batchSlug)
}
