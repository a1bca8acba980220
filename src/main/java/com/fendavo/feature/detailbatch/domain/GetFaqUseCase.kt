/*
 * Returns the repository's FAQ Flow for the given batch id, unchanged.
 */
package com.fendavo.feature.detailbatch.domain

class GetFaqUseCase(private val batchDetailRepository: BatchDetailRepository) {
    operator fun invoke(batchId: String) =
        batchDetailRepository.getFaq(batchId)
}
