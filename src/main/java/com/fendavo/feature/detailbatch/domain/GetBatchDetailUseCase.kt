/*
 * Loads a batch's detail Flow and sets its slot-selection flag from slot categories read from
 * remote config; errors pass through unchanged.
 */
package com.fendavo.feature.detailbatch.domain

import com.fendavo.core.arch.domain.Result
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import kotlinx.coroutines.flow.map

class GetBatchDetailUseCase(
    private val homeRepository: HomeRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend operator fun invoke(batchId: String, sendType: Boolean = false) = run {
        // Fetched once per call, so every emission of the returned Flow checks the same list.
        val batchCategories = remoteConfigRepository.getSlotBatchCategories()
        val batch = homeRepository.getBatchDetails(batchId, sendType).map {
            when (it) {
                is Result.Error -> it
                is Result.Success -> {
                    // True only if the category is listed and the batch has no master batch; the
                    // emitted object is changed in place.
                    it.data.selectSlotEnabled =
                        (batchCategories.contains(it.data.batchCategoryId)).and(it.data.masterBatchId == null)
                    Result.Success(it.data)
                }
            }

        }
        batch
    }
}
