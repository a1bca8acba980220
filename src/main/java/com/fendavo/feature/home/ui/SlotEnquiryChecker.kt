/*
 * Fetches enquiry counts for slot-dependent batches at the same time and stores each count by
 * batchId on the view model. Only batches with a cohortId are queried. Each query takes just its
 * first result. Successes fill slotEnquiryCountMap, and any error sets the slot status to
 * NOT_APPLICABLE.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.fendavo.feature.slot.presentation.SlotStatus
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull

class SlotEnquiryChecker(
    private val slotDependentBatches: List<IndividualPurchasedBatches>,
    private val viewModel: HomeViewModel,
    private val userId: String
) {
    suspend fun check(scope: CoroutineScope) {
        // Batches with a null or empty cohortId are dropped here, which is why cohortId can be
        // read with !! below.
        slotDependentBatches
            .filter { !it.cohortId.isNullOrEmpty() }
            .map { batch ->
                // Fetches the enquiry count of each batch in parallel; a missing result yields null
                scope.async(Dispatchers.IO) {
                    // If a flow ends without emitting, firstOrNull gives null and the batch is
                    // removed by filterNotNull.
                    viewModel.enquiryUseCase(batch.cohortId!!, batch.`class`, batch.batchId, userId)
                        .firstOrNull()?.let { batch.batchId to it }
                }
            }.awaitAll()
            .filterNotNull()
            .forEach { (batchId, responseResult) ->
                if (responseResult is Result.Success) {
                    // An existing entry for the same batchId is overwritten.
                    viewModel.slotEnquiryCountMap[batchId] = responseResult.data
                }
                // One failing batch is enough to set NOT_APPLICABLE, and later successes do not
                // reset it. For example, with two queried batches where one fails, the map gets
                // one entry and the status becomes NOT_APPLICABLE.
                if (responseResult is Result.Error) {
                    viewModel.setState {
                        copy(
                            slotStatus = SlotStatus.NOT_APPLICABLE
                        )
                    }
                }
            }

        // Runs only after awaitAll, so it logs the map with every result applied.
        Napier.i("checkEnquiries calculated : map - ${viewModel.slotEnquiryCountMap}", tag = "Jordan-Slots")
    }
}
