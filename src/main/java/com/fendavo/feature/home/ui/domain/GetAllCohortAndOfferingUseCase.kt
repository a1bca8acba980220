/*
 * Loads a cohort's booster and master batches from HomeRepository and removes those whose category
 * is one of the remote config's slot batch categories and that carry a master batch id. The
 * category list is read once when invoke runs. Each Result from the repository flow is then
 * mapped: a success is rebuilt with both maps filtered, and an error is emitted untouched. The
 * returned flow is cold, so the repository flow is collected only when a caller collects it.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.AllBatches
import com.fendavo.feature.home.ui.domain.model.IndividualBatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllCohortAndOfferingUseCase(
    private val homeRepository: HomeRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(cohortId: String): Flow<Result<AllBatches, DataError>> {
        // This is read eagerly, so a config change after invoke returns is not seen by the
        // returned flow.
        val slotBatchList = remoteConfigRepository.getSlotBatchCategories()
        val allBatchesFlow = homeRepository.getAllBatches(cohortId)
        return flow {
            allBatchesFlow.collect { result ->
                val finalResult = when (result) {
                    is Result.Success -> {
                        val filteredBoostersPage = filterBatchesByCategory(
                            result.data.boosterBatches,
                            slotBatchList
                        )
                        val filteredMaster =
                            filterBatchesByCategory(result.data.masterBatches, slotBatchList)
                        Result.Success(
                            AllBatches(
                                boosterBatches = filteredBoostersPage,
                                masterBatches = filteredMaster
                            )
                        )
                    }

                    is Result.Error -> result
                }
                emit(finalResult)
            }
        }
    }

    // Drops batches of a slot category that belong to a master batch
    private fun filterBatchesByCategory(
        batchesMap: Map<Pair<String, String>, List<IndividualBatch>>,
        slotBatchCategories: List<String>,
    ): Map<Pair<String, String>, List<IndividualBatch>> {
        // Keys are kept even when their list ends up empty. With categories ["A"], a batch of
        // category A with masterBatchId "m1" is dropped. A batch of category A with a null
        // masterBatchId stays, and so does a batch of category B with "m1".
        return batchesMap.mapValues { (_, batchList) ->
            batchList.filter { batch ->
                !(slotBatchCategories.contains(batch.batchCategoryId) && batch.masterBatchId != null)
            }
        }
    }
}
